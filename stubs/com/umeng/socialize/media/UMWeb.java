// Stand-in for Umeng share (com.umeng.socialize, not served): a web page to share; not used (nothing is shared).
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
