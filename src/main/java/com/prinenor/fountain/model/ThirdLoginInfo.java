/*
 * Mutable holder for a third-party login: the user's id, name and avatar url on that provider,
 * plus a type code that says which provider it is. It is Serializable, so it can be passed whole
 * between screens, for example in an Intent extra.
 */
package com.prinenor.fountain.model;

import java.io.Serializable;

public class ThirdLoginInfo implements Serializable {
    private String thirdId;
    private String thirdName;
    private String thirdHeadUrl;
    private String thirdType;  //1微信 2QQ 3微博

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getThirdName() {
        return thirdName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public String getThirdHeadUrl() {
        return thirdHeadUrl;
    }

    public void setThirdHeadUrl(String thirdHeadUrl) {
        this.thirdHeadUrl = thirdHeadUrl;
    }

    public String getThirdType() {
        return thirdType;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }
}
