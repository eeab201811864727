/*
 * Mutable pair of a user id and a display name, with a getter and a setter for each.
 */
package com.prinenor.fountain.model;

public class DynamicZan {
    private String userid;
    private String name;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
