/*
 * Full detail of one job posting, plus its company and its contact person. It extends
 * BaseObservable, but only getJobName and getCompanyName are @Bindable, so only these two get ids
 * that layout expressions can bind to. Every field is read-only except the collect flag.
 */
package com.prinenor.fountain.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class JobDetails extends BaseObservable {
    private String id;
    private String jobName;  //工作名
    private String companyName;  //公司名
    private String companyId;
    private String gongzi;  //工资
    private String fuli;  //福利，";"分隔
    private String companyAddress;
    /**
     * Coordinates are held as strings, so they must be parsed before any numeric use.
     */
    private String companyLat;  //公司纬度
    private String companyLng;  //公司经度
    private String releaseDate;  //发布时间
    private String num;  //浏览次数
    private String name;  //联系人
    private String mobile;  //联系电话
    private String account;  //联系人环信账号
    private String url;  //联系人头像
    private String description;  //职位描述(html)
    private String companyDesc;  //公司简介(html)
    /**
     * Starts as "0", so the job reads as not collected until this is set.
     */
    private String isCollect = "0";  //1已收藏 0未收藏

    public String getId() {
        return id;
    }

    @Bindable
    public String getJobName() {
        return jobName;
    }

    @Bindable
    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getGongzi() {
        return gongzi;
    }

    public String getFuli() {
        return fuli;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyLat() {
        return companyLat;
    }

    public String getCompanyLng() {
        return companyLng;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccount() {
        return account;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getCompanyDesc() {
        return companyDesc;
    }

    public String getIsCollect() {
        return isCollect;
    }

    /**
     * Only assigns the field and raises no property-change notice, so a bound layout won't redraw
     * from this call alone.
     */
    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }
}
