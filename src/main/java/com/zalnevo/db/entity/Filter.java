/*
 * Holds one filter's id, name and weight, all three as Strings.
 */
package com.zalnevo.db.entity;

/**
 * Entity mapped to table "FILTER" (fields as its callers use them).
 */
public class Filter {

    private String id;
    private String name;
    /**
     * Unlike in Area, Brand and Category, weight here is a String, so ordering by it as text puts
     * "10" before "9".
     */
    private String weight;

    public Filter() {
    }

    public Filter(String id, String name, String weight) {
        this.id = id;
        this.name = name;
        this.weight = weight;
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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

}
