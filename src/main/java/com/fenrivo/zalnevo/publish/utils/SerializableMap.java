/*
 * Wraps a LinkedHashMap in a Serializable holder so an ordered map can travel as an Intent extra;
 * serializing succeeds only when its keys and values are serializable.
 */
package com.fenrivo.zalnevo.publish.utils;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 可放进 Intent 的有序 Map（选中的照片：本地路径到照片信息）。
 */
public class SerializableMap<K, V> implements Serializable {

    private static final long serialVersionUID = 1L;

    private LinkedHashMap<K, V> map;

    public LinkedHashMap<K, V> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<K, V> map) {
        this.map = map;
    }
}
