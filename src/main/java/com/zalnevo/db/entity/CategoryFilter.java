/*
 * Pairs a category id with a filter id in one row, both held as text.
 */
package com.zalnevo.db.entity;

/**
 * Entity mapped to table "CATEGORY_FILTER" (fields as its callers use them).
 */
public class CategoryFilter {

    private String categoryId;
    private String filterId;

    public CategoryFilter() {
    }

    /**
     * Category comes first, then filter; both are Strings, so a swap compiles silently.
     */
    public CategoryFilter(String categoryId, String filterId) {
        this.categoryId = categoryId;
        this.filterId = filterId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

}
