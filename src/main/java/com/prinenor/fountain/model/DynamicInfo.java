/*
 * Read-only post record with author details, content, a urls string and two lists, zanList and
 * plList. It has only getters and an empty constructor.
 */
package com.prinenor.fountain.model;

import java.util.List;

public class DynamicInfo {
    private String id;
    private String userUrl;
    private String userName;
    private String content;
    private String urls;
    private String createTime;
    /**
     * Both lists start null and stay null unless set from outside these methods, so check them
     * before iterating.
     */
    private List<DynamicZan> zanList;
    private List<Comment> plList;

    public DynamicInfo() {

    }

    public String getId() {
        return id;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public String getUrls() {
        return urls;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<DynamicZan> getZanList() {
        return zanList;
    }

    public List<Comment> getPlList() {
        return plList;
    }

}
