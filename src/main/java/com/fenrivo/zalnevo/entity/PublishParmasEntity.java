/*
 * Collects the sell-form fields in insertion order. A null value is stored as "", and a repeated
 * name overwrites its value but keeps its first position.
 */
package com.fenrivo.zalnevo.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 快速卖车提交的表单：字段名到值，按填写顺序。
 */
public class PublishParmasEntity {

    private final Map<String, String> mParams = new LinkedHashMap<>();

    public void put(String name, String value) {
        mParams.put(name, value == null ? "" : value);
    }

    public Map<String, String> getParams() {
        return mParams;
    }
}
