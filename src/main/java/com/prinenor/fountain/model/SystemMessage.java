/*
 * Read-only system notice: title, body and creation time, all held as strings.
 */
package com.prinenor.fountain.model;

public class SystemMessage {
    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
