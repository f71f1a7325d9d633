package com.fenrivo.cehomemodel.entity;

import java.io.Serializable;

/**
 * One picture of the photo browser; passed to it as Gson JSON text.
 */
public class BbsPhotoBrowseEntity implements Serializable {
    private String url;
    private String desc;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
