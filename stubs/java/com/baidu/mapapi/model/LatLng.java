// Plain stand-in for the Baidu map SDK's point (latitude, longitude in degrees), written for this
// project's callers.
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
