package com.zalnevo.db.entity;

/**
 * Entity mapped to table "AREA" (fields as its callers use them).
 */
public class Area {

    private String name;
    private String id;
    private String virtual;
    private String weight;
    private String enFirstChar;
    private String parentId;

    public Area() {
    }

    public Area(String name, String id, String virtual, String weight, String enFirstChar, String parentId) {
        this.name = name;
        this.id = id;
        this.virtual = virtual;
        this.weight = weight;
        this.enFirstChar = enFirstChar;
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVirtual() {
        return virtual;
    }

    public void setVirtual(String virtual) {
        this.virtual = virtual;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getEnFirstChar() {
        return enFirstChar;
    }

    public void setEnFirstChar(String enFirstChar) {
        this.enFirstChar = enFirstChar;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

}
