package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "OWNER_AUTO_WORKCONTENT_ENTITY" (fields as its callers use them).
 */
public class OwnerAutoWorkcontentEntity {

    private String name;

    public OwnerAutoWorkcontentEntity() {
    }

    public OwnerAutoWorkcontentEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
