package com.zalnevo.db.entity;

/**
 * Entity mapped to table "MODEL" (fields as its callers use them).
 */
public class Model {

    private String enFirstChar;
    private String id;
    private String name;
    private String parentId;
    private String weight;
    private String hot;

    public Model() {
    }

    public Model(String enFirstChar, String id, String name, String parentId, String weight, String hot) {
        this.enFirstChar = enFirstChar;
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.weight = weight;
        this.hot = hot;
    }

    public String getEnFirstChar() {
        return enFirstChar;
    }

    public void setEnFirstChar(String enFirstChar) {
        this.enFirstChar = enFirstChar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

}
