/*
 * An immutable id-and-label pair for one hot-model tag, both fixed at construction.
 */
package com.fenrivo.zalnevo.entity;

/**
 * 一个热门型号标签：型号id和名称。
 */
public class HotModelTagCloudEntity {
    private final int id;
    /**
     * The model name shown on the tag.
     */
    private final String value;

    public HotModelTagCloudEntity(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
