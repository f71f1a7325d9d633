/*
 * Describes one thread row through eleven String values and a list of images, supplied through the
 * constructor or setters and read back unchanged. The image type is the nested
 * NewPeopleThreadEntity.ImagesBean, whose fields can only be read.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import java.util.List;

public class NewPeopleThreadEntity {

    private String year;
    private String subject;
    private String isDynamic;
    private String id;
    private String threadType;
    private String url;
    /**
     * Inside this class the name ImagesBean resolves to the nested class below, which shadows the
     * package-level ImagesBean. This list therefore holds NewPeopleThreadEntity.ImagesBean items.
     */
    private List<ImagesBean> images;
    private String type;
    private String dateStr;
    /**
     * viewsStr, repliesStr and praiseStr are kept as strings, and nothing here parses or formats
     * them.
     */
    private String viewsStr;
    private String repliesStr;
    private String praiseStr;

    public NewPeopleThreadEntity() {
    }

    /**
     * The images list is stored by reference, so later changes to the caller's list show up here.
     * The other eleven parameters are String and are assigned in order.
     */
    public NewPeopleThreadEntity(String year, String subject, String isDynamic, String id, String threadType, String url, List<ImagesBean> images, String type, String dateStr, String viewsStr, String repliesStr, String praiseStr) {
        this.year = year;
        this.subject = subject;
        this.isDynamic = isDynamic;
        this.id = id;
        this.threadType = threadType;
        this.url = url;
        this.images = images;
        this.type = type;
        this.dateStr = dateStr;
        this.viewsStr = viewsStr;
        this.repliesStr = repliesStr;
        this.praiseStr = praiseStr;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getIsDynamic() {
        return isDynamic;
    }

    public void setIsDynamic(String isDynamic) {
        this.isDynamic = isDynamic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThreadType() {
        return threadType;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored list itself, or null when none was set, so callers must check before
     * iterating.
     */
    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getViewsStr() {
        return viewsStr;
    }

    public void setViewsStr(String viewsStr) {
        this.viewsStr = viewsStr;
    }

    public String getRepliesStr() {
        return repliesStr;
    }

    public void setRepliesStr(String repliesStr) {
        this.repliesStr = repliesStr;
    }

    public String getPraiseStr() {
        return praiseStr;
    }

    public void setPraiseStr(String praiseStr) {
        this.praiseStr = praiseStr;
    }


    /**
     * One picture of the row: img is its address, type "ugcVideo" marks a video cover.
     */
    public static class ImagesBean {
        /**
         * No setter or constructor in this class assigns img or type. They stay null unless
         * something writes the fields directly.
         */
        private String img;
        private String type;

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }
    }
}
