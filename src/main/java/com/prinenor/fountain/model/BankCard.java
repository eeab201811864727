/*
 * Serializable bank card record holding card details and four image URLs. It has getters only, so
 * its fields are filled from outside its methods.
 */
package com.prinenor.fountain.model;

import java.io.Serializable;

public class BankCard implements Serializable{
    private String id;
    private String cardNo;  //卡号
    private String huming;  //户名
    private String address;  //支行地址
    private String userId;
    private String bankName;
    /**
     * Package-private, unlike the fields above, so classes in this package can assign these
     * directly.
     */
    String cardUrl;
    String sfzzmUrl;
    String sfzfmUrl;
    String gongpaiUrl;

    public String getId() {
        return id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getHuming() {
        return huming;
    }

    public String getAddress() {
        return address;
    }

    public String getUserId() {
        return userId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public String getSfzzmUrl() {
        return sfzzmUrl;
    }

    public String getSfzfmUrl() {
        return sfzfmUrl;
    }

    public String getGongpaiUrl() {
        return gongpaiUrl;
    }
}
