/*
 * Wraps a list of BbsTopicActivityEntity together with an int itemType, and stores the list by
 * reference.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import java.util.List;

/**
 * 话题活动组: 一行里的多个 BbsTopicActivityEntity
 */
public class BbsTopicGroupEntity extends BbsBasicThreadEntity {

    private int itemType;
    private List<BbsTopicActivityEntity> itemList;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The getter for itemList is named getList. It returns the stored list itself, or null if none
     * was set.
     */
    public List<BbsTopicActivityEntity> getList() {
        return itemList;
    }

    public void setItemList(List<BbsTopicActivityEntity> itemList) {
        this.itemList = itemList;
    }

    /**
     * Null-safe count: with no list set this gives 0, and with a three-item list it gives 3.
     */
    public int getListSize() {
        return itemList == null ? 0 : itemList.size();
    }
}
