/*
 * Read-only holder for borrow eligibility, a name, a url and the bound bank card. It has no
 * setters, so its values must be written into the fields directly.
 */
package com.prinenor.fountain.model;

public class BorrowInfo {
    private String isBorrow;  //Y可借款
    private String name;
    private String url;
    private BankCard bankCard;  //绑定的银行卡

    public String getIsBorrow() {
        return isBorrow;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public BankCard getBankCard() {
        return bankCard;
    }
}
