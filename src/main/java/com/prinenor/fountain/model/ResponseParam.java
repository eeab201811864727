/*
 * Common reply fields from the server. Every value is a string, page numbers included, so callers
 * compare res as text and parse pages before doing arithmetic on them.
 */
package com.prinenor.fountain.model;

public class ResponseParam {
    private String res;  //结果 0成功
    private String msg;  //提示
    private String page;  //当前页
    private String totalPage;  //总页数

    public String getRes() {
        return res;
    }

    public String getMsg() {
        return msg;
    }

    public String getPage() {
        return page;
    }

    public String getTotalPage() {
        return totalPage;
    }
}
