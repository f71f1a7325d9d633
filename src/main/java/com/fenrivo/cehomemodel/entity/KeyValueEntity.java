/*
 * Holds one key and value pair as two strings, read and replaced only through getters and setters.
 */
package com.fenrivo.cehomemodel.entity;

/**
 * 键值对：key是显示的标题，value是对应的链接
 */
public class KeyValueEntity {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
