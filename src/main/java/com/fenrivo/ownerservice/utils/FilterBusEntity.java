/*
 * Holds one filter selection as plain data: a type code, up to three nested entities whose classes
 * the caller picks through T, K and F, a string key/value pair and a hot-recommend flag. Nothing
 * is validated, and the getters and setters read and write the fields as given.
 */
package com.fenrivo.ownerservice.utils;

public class FilterBusEntity<T, K, F> {
    /**
     * Fields are package-private, so code in this package can also read or set them directly.
     */
    int type;
    boolean hotRecommend;
    T parentEntity;
    K childEntity;
    F grandChildEntity;
    KeyValue<String, String> modelEntity;

    /**
     * Leaves every reference null, hotRecommend false and type 0, a value no TYPE constant uses.
     */
    public FilterBusEntity() {

    }

    /**
     * Stores each argument as given, with no null checks.
     */
    public FilterBusEntity(int type, T parentEntity, K childEntity, F grandChildEntity, KeyValue<String, String> modelEntity, boolean hotRecommend) {
        super();
        this.type = type;
        this.parentEntity = parentEntity;
        this.childEntity = childEntity;
        this.grandChildEntity = grandChildEntity;
        this.modelEntity = modelEntity;
        this.hotRecommend = hotRecommend;
    }

    public KeyValue<String, String> getModelEntity() {
        return modelEntity;
    }

    public void setModelEntity(KeyValue<String, String> modelEntity) {
        this.modelEntity = modelEntity;
    }

    public K getChildEntity() {
        return childEntity;
    }

    public void setChildEntity(K childEntity) {
        this.childEntity = childEntity;
    }

    public F getGrandChildEntity() {
        return grandChildEntity;
    }

    public void setGrandChildEntity(F grandChildEntity) {
        this.grandChildEntity = grandChildEntity;
    }

    public T getParentEntity() {
        return parentEntity;
    }

    public void setParentEntity(T parentEntity) {
        this.parentEntity = parentEntity;
    }

    public int getType() {
        return type;
    }

    public boolean getHotRecommend() {
        return hotRecommend;
    }

    public void setHotRecommend(boolean hotRecommend) {
        this.hotRecommend = hotRecommend;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Codes meant for the type field; nothing in this class checks that type holds one of them.
     */
    public interface TYPE {
        public final static int CATEGORY = 1;
        public final static int BRAND = 2;
        public final static int SERIES = 3;
        public final static int MODEL = 4;
        public final static int CITY = 4;
        public final static int SORT = 5;
        public final static int FILTER = 6;
        public final static int AREA = 7;
        public final static int COUNTRY = 8;
        public final static int REPAIR_TYPE = 9;
    }
}
