/*
 * Mutable holder for one comment: the author's id and name, the user being replied to, and the
 * text. Nothing is checked, so any field may be null or empty.
 */
package com.prinenor.fountain.model;

public class Comment {
    private String userId;
    private String username;
    private String tousername;  //回复的人
    private String content;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTousername() {
        return tousername;
    }

    public void setTousername(String tousername) {
        this.tousername = tousername;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
