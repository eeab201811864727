// Plain stand-in for the Baidu location SDK's result, written for this project's callers: the
// position of Android's fix and the city that Android's Geocoder found for it (null if none).
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    String city;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
