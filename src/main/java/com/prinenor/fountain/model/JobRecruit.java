/*
 * Observable job posting for data binding, where layouts read the getters marked @Bindable and
 * those getters' setters call notifyPropertyChanged so bound views refresh. Property ids come from
 * the BR class of com.ly.library, so each notified id must exist there.
 */
package com.prinenor.fountain.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.ly.library.BR;

public class JobRecruit extends BaseObservable {
    private String id;
    private String companyName; //公司名
    private String jobName;     //工作名
    private String gongzi;      //工资
    private double distance;    //距离
    private String fuli;        //福利
    private String saralyUp;
    private String saralyDown;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Bindable
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
        // Notifies after the field is assigned, so listeners read the new value.
        notifyPropertyChanged(BR.distance);
    }

    @Bindable
    public String getSaralyDown() {
        return saralyDown;
    }

    public void setSaralyDown(String saralyDown) {
        this.saralyDown = saralyDown;
        notifyPropertyChanged(BR.saralyDown);
    }

    @Bindable
    public String getFuli() {
        return fuli;
    }

    public void setFuli(String fuli) {
        this.fuli = fuli;
        notifyPropertyChanged(BR.fuli);
    }

    public String getSaralyUp() {
        return saralyUp;
    }

    public void setSaralyUp(String saralyUp) {
        this.saralyUp = saralyUp;
    }

    @Bindable
    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
        notifyPropertyChanged(BR.jobName);
    }

    @Bindable
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
        notifyPropertyChanged(BR.companyName);
    }

    /**
     * No setter exists, so gongzi can only be set from outside these methods.
     */
    public String getGongzi() {
        return gongzi;
    }
}
