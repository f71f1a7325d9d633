/*
 * A plain id-and-name pair with getters and setters; id is 0 and name is null until set.
 */
package com.fenrivo.zalnevo.entity;

/**
 * 选中的机型：id和名称。
 */
public class DictModel {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
