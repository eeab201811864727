/*
 * Read-only name, avatar url and cover url of one user.
 */
package com.prinenor.fountain.model;

public class DynamicUserInfo {
    private String name;
    private String url;  //头像
    private String fmUrl;  //封面

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getFmUrl() {
        return fmUrl;
    }
}
