/*
 * Read-only search result for one user: id, name, account and avatar url.
 */
package com.prinenor.fountain.model;

public class SearchFriendInfo {
    private String id;
    private String name;
    private String account;  //手机号
    private String url;

    public String getId() {
        return id;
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
}
