/*
 * Holds one brand entry as three strings: firstLetter, id and name. The empty constructor leaves
 * them null; the three-argument constructor takes firstLetter first, then id, then name, so
 * callers must not pass id first.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "QABRAND_LIST_ENTITY" (fields as its callers use them).
 */
public class QABrandListEntity {

    private String firstLetter;
    private String id;
    private String name;

    public QABrandListEntity() {
    }

    public QABrandListEntity(String firstLetter, String id, String name) {
        this.firstLetter = firstLetter;
        this.id = id;
        this.name = name;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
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

}
