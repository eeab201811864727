/*
 * One row in the list of collected companies. The collect record's id is separate from companyId.
 * check is local selection state, false until setCheck changes it, and it is the only field that
 * can change.
 */
package com.prinenor.fountain.model;

public class MyCompanyCollect {
    private String id;  //收藏id
    private String companyId;
    private String companyName;
    private String companyAddress;
    private boolean check;  //是否选中(本地)

    public String getId() {
        return id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
