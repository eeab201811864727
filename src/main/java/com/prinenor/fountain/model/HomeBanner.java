/*
 * Holds the picture url of one home banner; read-only.
 */
package com.prinenor.fountain.model;

public class HomeBanner {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
