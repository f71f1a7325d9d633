/*
 * Holds one AREA row as a plain bean, built through the no-arg or six-argument constructor. It
 * implements Serializable, so instances can go through Java serialization.
 */
package com.zalnevo.db.entity;

import java.io.Serializable;

/**
 * Entity mapped to table "AREA": its columns are named as the fields, the way the data DB
 * (target.db) and the raw SQL of prdContrller.dao read them.
 */
public class Area implements Serializable {

    private String id;
    /**
     * Holds another area's id as text; nothing here resolves it to an Area object.
     */
    private String parentId;
    private String name;
    private String enFirstChar;
    /**
     * Unlike the text fields, weight is a primitive int, so an unset weight reads as 0 rather than
     * null.
     */
    private int weight;
    /**
     * virtual is a String, not a boolean, and its values are not checked here.
     */
    private String virtual;

    public Area() {
    }

    /**
     * Arguments follow the field order, and five of the six are Strings, so a swapped pair still
     * compiles.
     */
    public Area(String id, String parentId, String name, String enFirstChar, int weight, String virtual) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.enFirstChar = enFirstChar;
        this.weight = weight;
        this.virtual = virtual;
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

    public String getVirtual() {
        return virtual;
    }

    public void setVirtual(String virtual) {
        this.virtual = virtual;
    }
}
