/*
 * Keeps categoryId, categoryName and modelCreateTime in a mutable bean. The two numbers are
 * primitives and never null, while categoryName is null until it is set.
 */
package com.zalnevo.generator.entity;

/**
 * Entity mapped to table "DICT_CATEGORY_ENTITY" (fields as its callers use them).
 */
public class DictCategoryEntity {

    private int categoryId;
    private String categoryName;
    /**
     * A long primitive, so an entity built with the no-argument constructor reports 0 here rather
     * than null.
     */
    private long modelCreateTime;

    public DictCategoryEntity() {
    }

    public DictCategoryEntity(int categoryId, String categoryName, long modelCreateTime) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.modelCreateTime = modelCreateTime;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getModelCreateTime() {
        return modelCreateTime;
    }

    public void setModelCreateTime(long modelCreateTime) {
        this.modelCreateTime = modelCreateTime;
    }

}
