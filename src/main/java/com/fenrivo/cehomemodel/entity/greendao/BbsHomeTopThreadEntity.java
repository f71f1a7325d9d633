/*
 * Extends BbsBasicThreadEntity with an item type, a title and a link, kept in private fields
 * behind plain accessors.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_HOME_TOP_THREAD_ENTITY" (fields as its callers use them).
 */
public class BbsHomeTopThreadEntity extends BbsBasicThreadEntity {

    private int itemType;
    private String title;
    private String link;

    public BbsHomeTopThreadEntity() {
    }

    /**
     * Sets only the three fields declared here; inherited state is whatever BbsBasicThreadEntity's
     * no-argument constructor, called implicitly first, leaves.
     */
    public BbsHomeTopThreadEntity(int itemType, String title, String link) {
        this.itemType = itemType;
        this.title = title;
        this.link = link;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
