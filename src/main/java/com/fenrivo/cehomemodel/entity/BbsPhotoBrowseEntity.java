package com.fenrivo.cehomemodel.entity;

/**
 * 看大图页的一张图：地址和说明文字（以 Gson 串传给看图页）。
 */
public class BbsPhotoBrowseEntity {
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
