/*
 * Read-only record of one friend. ContactsFragment passes id to the detail screen and uses account
 * as the key for the cached IM name and avatar. It also prefixes url with the image host before
 * loading it.
 */
package com.prinenor.fountain.model;

public class FriendDetail {
    private String id;
    private String applyId;  //好友申请id
    private String name;
    private String account;  //环信账号
    private String url;
    private String areaStore;
    private String cusperson;

    public String getId() {
        return id;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getUrl() {
        return url;
    }

    public String getAreaStore() {
        return areaStore;
    }

    public String getCusperson() {
        return cusperson;
    }
}
