/*
 * Read-only title, image, publish time and app link strings, set only by field-based parsing.
 */
package bbs.fenrivo.entity;

/**
 * 搜索结果里的文章或视频（由 Gson 按字段名解析）。
 */
public class SimplifiedArticleEntity {
    private String title;
    private String image;
    /**
     * 发布时间，时间戳秒数
     */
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
