/*
 * Profile of the logged-in user: id, avatar url, IM account, name, signature and sex. It is
 * Serializable, so it can be written out whole. id and account have no setters and stay as loaded.
 */
package com.prinenor.fountain.model;

import java.io.Serializable;

/**
 * Serialization relies on the computed default version id, so adding or removing fields makes
 * earlier serialized forms unreadable.
 */
public class LoginInfo implements Serializable {
    private String id;
    private String url;  //头像
    private String account;  //环信账号
    private String name;
    private String cusperson;  //个性签名
    private String sex;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCusperson() {
        return cusperson;
    }

    public void setCusperson(String cusperson) {
        this.cusperson = cusperson;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
