/*
 * Mutable generic pair; the no-argument constructor leaves both key and value null until the
 * setters fill them.
 */
package com.fenrivo.ownerservice.utils;

/**
 * 一对键值，如筛选里选中的 id 和名称。
 */
public class KeyValue<K, V> {
    private K key;
    private V value;

    public KeyValue() {
    }

    public KeyValue(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }
}
