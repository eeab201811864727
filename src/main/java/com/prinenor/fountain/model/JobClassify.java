/*
 * One job category entry: an id, a name, and an icon given either as a url or, per the field
 * notes, as a local resource id.
 */
package com.prinenor.fountain.model;

public class JobClassify {
    private String id;
    private String name;
    private String url;     //图标路径
    /**
     * Stays 0 until setImageUrl is called.
     */
    private int imageUrl;   //本地图标资源(“更多”)

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public int getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(int imageUrl) {
        this.imageUrl = imageUrl;
    }
}
