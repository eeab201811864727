/*
 * One friend request: its apply id and the sender's name and avatar. The state is the only field
 * with a setter, so it can be updated in place.
 */
package com.prinenor.fountain.model;

public class NewFriendInfo {
    private String applyId;
    private String name;
    private String url;
    private String state;  //Y已同意

    public String getApplyId() {
        return applyId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
