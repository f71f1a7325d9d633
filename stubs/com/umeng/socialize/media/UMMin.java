// Stand-in for Umeng share (com.umeng.socialize, not served): a WeChat mini program to share; only kept.
package com.umeng.socialize.media;

public class UMMin {
    private final String webPageUrl;
    private String title;
    private String description;
    private String path;
    private String userName;
    private UMImage thumb;

    public UMMin(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
