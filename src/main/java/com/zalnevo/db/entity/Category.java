package com.zalnevo.db.entity;

import java.util.List;

/**
 * Entity mapped to table "CATEGORY" (fields as its callers use them).
 */
public class Category {

    private String enFirstChar;
    private String hot;
    private String parentId;
    private String id;
    private String name;
    private int weight;

    public Category() {
    }

    public Category(String enFirstChar, String hot, String parentId, String id, String name, int weight) {
        this.enFirstChar = enFirstChar;
        this.hot = hot;
        this.parentId = parentId;
        this.id = id;
        this.name = name;
        this.weight = weight;
    }

    public String getEnFirstChar() {
        return enFirstChar;
    }

    public void setEnFirstChar(String enFirstChar) {
        this.enFirstChar = enFirstChar;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /** 子类别, 不存库 */
    private List<Category> mChildList;

    public List<Category> getmChildList() {
        return mChildList;
    }

    public void setmChildList(List<Category> mChildList) {
        this.mChildList = mChildList;
    }
}
