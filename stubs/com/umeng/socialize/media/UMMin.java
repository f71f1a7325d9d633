// Stand-in for Umeng share (com.umeng.socialize, not served): a WeChat mini program to share; not used (nothing is shared).
package com.umeng.socialize.media;

public class UMMin {

    public UMMin(String webPageUrl) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }

    public void setThumb(UMImage thumb) {
    }
}
