/*
 * Read-only record with three string fields exposed through getters.
 */
package com.prinenor.fountain.model;

public class BorrowRecord {
    String jine;
    String state;
    String createTime;

    public String getJine() {
        return jine;
    }

    public String getState() {
        return state;
    }

    public String getCreateTime() {
        return createTime;
    }
}
