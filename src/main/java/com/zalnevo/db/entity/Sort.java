package com.zalnevo.db.entity;

/**
 * Entity mapped to table "SORT": its columns are named as the fields, the way the data DB
 * (target.db) and the raw SQL of prdContrller.dao read them.
 */
public class Sort {

    private String id;
    private String name;
    private int weight;

    public Sort() {
    }

    public Sort(String id, String name, int weight) {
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

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
