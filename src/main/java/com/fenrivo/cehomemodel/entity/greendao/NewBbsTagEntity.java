/*
 * Stores three independent String values (tagId, name and id), and the class never copies one into
 * another.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Serializable with no declared serialVersionUID, so the identifier is computed from the class
 * shape. Changing its members can stop older serialized data from being read.
 */
public class NewBbsTagEntity implements java.io.Serializable {

    private String tagId;
    private String name;
    private String id;

    public NewBbsTagEntity() {
    }

    public NewBbsTagEntity(String tagId, String name, String id) {
        this.tagId = tagId;
        this.name = name;
        this.id = id;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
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

}
