package bbs.fenrivo.entity;

import java.io.Serializable;

public class SimplifiedArticleEntity implements Serializable {
    private String title;
    private String image;
    private String publishTime;
    private String appurl;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getAppurl() {
        return appurl;
    }
}
