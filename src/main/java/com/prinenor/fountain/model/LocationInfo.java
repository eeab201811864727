/*
 * Mutable holder for one position fix, filled by LocationListener. Latitude and longitude stay at
 * 0.0 until they are set.
 */
package com.prinenor.fountain.model;

public class LocationInfo {
    private double latitude;
    private double longitude;
    private String city;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        // For latitude 30.5, longitude 114.3 and no city, this gives "latitude: 30.5 ,longitude:
        // 114.3 ,city: null".
        return "latitude: " + latitude + " ,longitude: " + longitude + " ,city: " + city;
    }
}
