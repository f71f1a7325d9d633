package com.fenrivo.zalnevo.searchlist.entity;

/**
 * A choice made in a dropdown: the chosen object with its shown name and id.
 */
public class CommonGridItemEntity {
    private final Object data;
    private final String name;
    private final String id;

    public CommonGridItemEntity(Object data, String name, String id) {
        this.data = data;
        this.name = name;
        this.id = id;
    }

    public Object getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
