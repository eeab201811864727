/*
 * Read-only entry for a nearby user, with name, avatar, signature and distance.
 */
package com.prinenor.fountain.model;

public class NearbyFriend {
    private String id;
    private String name;
    private String url;
    private String cusperson;
    /**
     * Boxed, so it can be null, and unboxing a null into a double throws.
     */
    private Double distance;  //距离(米)

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getCusperson() {
        return cusperson;
    }

    public Double getDistance() {
        return distance;
    }
}
