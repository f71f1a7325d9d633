/*
 * Carries one topic or activity item: an int itemType and seven String values, on top of whatever
 * BbsBasicThreadEntity supplies. Each getter returns exactly what the constructor or the matching
 * setter last stored, with no validation or conversion.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_TOPIC_ACTIVITY_ENTITY" (fields as its callers use them).
 */
public class BbsTopicActivityEntity extends BbsBasicThreadEntity {

    /**
     * Reads 0 after the no-arg constructor, and every String field starts as null.
     */
    private int itemType;
    private String cacheTag;
    private String subject;
    private String id;
    private String img;
    /**
     * threadCount and viewsCount are kept as String, so a caller that needs numbers must parse
     * them and handle null itself.
     */
    private String threadCount;
    private String viewsCount;
    private String name;

    public BbsTopicActivityEntity() {
    }

    /**
     * Seven of the eight parameters are String and are assigned in the order given, so the
     * compiler does not catch transposed arguments.
     */
    public BbsTopicActivityEntity(int itemType, String cacheTag, String subject, String id, String img, String threadCount, String viewsCount, String name) {
        this.itemType = itemType;
        this.cacheTag = cacheTag;
        this.subject = subject;
        this.id = id;
        this.img = img;
        this.threadCount = threadCount;
        this.viewsCount = viewsCount;
        this.name = name;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getCacheTag() {
        return cacheTag;
    }

    public void setCacheTag(String cacheTag) {
        this.cacheTag = cacheTag;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(String threadCount) {
        this.threadCount = threadCount;
    }

    public String getViewsCount() {
        return viewsCount;
    }

    public void setViewsCount(String viewsCount) {
        this.viewsCount = viewsCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
