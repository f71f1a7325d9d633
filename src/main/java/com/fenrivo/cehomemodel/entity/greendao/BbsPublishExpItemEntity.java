/*
 * Collects publish entries in an ArrayList under a group title.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import java.util.ArrayList;
import java.util.List;

/**
 * 经验发布中的一组条目: 组标题和组内的 BbsPublishEntity
 */
public class BbsPublishExpItemEntity extends BbsPublishEntity {

    private int itemType;
    private String title;
    /**
     * Created together with the object, so getList never returns null. It returns the live list,
     * so changes made through it show up here.
     */
    private List<BbsPublishEntity> list = new ArrayList<>();

    /**
     * These accessors override BbsPublishEntity's and use this class's own itemType field, so the
     * inherited itemType is never touched through them.
     */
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

    public List<BbsPublishEntity> getList() {
        return list;
    }

    public void addItem(BbsPublishEntity item) {
        list.add(item);
    }

    /**
     * ArrayList.add throws IndexOutOfBoundsException when index is below 0 or above the current
     * size.
     */
    public void addItem(int index, BbsPublishEntity item) {
        list.add(index, item);
    }
}
