/*
 * One row in the list of collected jobs: the collect record id, the job's own id, its name,
 * company and pay. check is local selection state, false by default, and the only mutable field.
 */
package com.prinenor.fountain.model;

public class MyJobCollect {
    private String id;  //收藏id
    private String jobId;
    private String jobName;
    private String companyName;
    private String gongzi;
    private boolean check;  //是否选中(本地)

    public String getId() {
        return id;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getGongzi() {
        return gongzi;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
