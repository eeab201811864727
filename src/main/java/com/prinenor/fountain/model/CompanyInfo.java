/*
 * Company profile shown as it arrives: name, address, type, scale, industry and an HTML
 * description, all read-only. The collect flag is the one value with a setter, so it alone can
 * change after the object is filled.
 */
package com.prinenor.fountain.model;

public class CompanyInfo {
    private String companyName;
    private String companyAddress;
    private String companyTypeName;
    private String companyScaleName;
    private String companyIndustryName;
    private String companyDesc;  //公司简介(html)
    /**
     * Starts as "0", so an object whose flag is never set reads as not collected rather than null.
     */
    private String isCollect = "0";  //1已收藏 0未收藏

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyTypeName() {
        return companyTypeName;
    }

    public String getCompanyScaleName() {
        return companyScaleName;
    }

    public String getCompanyIndustryName() {
        return companyIndustryName;
    }

    public String getCompanyDesc() {
        return companyDesc;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }
}
