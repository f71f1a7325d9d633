/*
 * Holds one MODEL row, with text id, parentId and name fields, an int weight and a String hot
 * flag, set through the six-argument constructor or setters.
 */
package com.zalnevo.db.entity;

/**
 * Entity mapped to table "MODEL": its columns are named as the fields, the way the data DB
 * (target.db) and the raw SQL of prdContrller.dao read them.
 */
public class Model {

    private String id;
    /**
     * parentId holds an id as text, and nothing here loads or checks the row it names.
     */
    private String parentId;
    private String name;
    private String enFirstChar;
    /**
     * A primitive int, so an unset weight reads as 0.
     */
    private int weight;
    private String hot;

    public Model() {
    }

    /**
     * Arguments follow the field order, and the String arguments can be swapped without a compile
     * error.
     */
    public Model(String id, String parentId, String name, String enFirstChar, int weight, String hot) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.enFirstChar = enFirstChar;
        this.weight = weight;
        this.hot = hot;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnFirstChar() {
        return enFirstChar;
    }

    public void setEnFirstChar(String enFirstChar) {
        this.enFirstChar = enFirstChar;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }
}
