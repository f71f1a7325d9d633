/*
 * Plain mutable holder for one row of POST_TYPE_ENTITY, which PostTypeEntityDao fills through the
 * five-argument constructor or the setters and reads through the getters. All fields are boxed, so
 * each can hold null to match a NULL column. A null id marks an object not yet inserted, and the
 * DAO sets the id after insert.
 */
package com.fenrivo.teibaobeibbs.dao;

/**
 * Entity mapped to table POST_TYPE_ENTITY.
 */
public class PostTypeEntity {

    private Long id;
    private Integer Fid;
    private Integer TypeId;
    private String TypeName;
    private Long CreateTime;

    public PostTypeEntity() {
    }

    public PostTypeEntity(Long id) {
        this.id = id;
    }

    /**
     * Parameter order is the table's column order, which PostTypeEntityDao.readEntity relies on
     * when it passes cursor values positionally.
     */
    public PostTypeEntity(Long id, Integer Fid, Integer TypeId, String TypeName, Long CreateTime) {
        this.id = id;
        this.Fid = Fid;
        this.TypeId = TypeId;
        this.TypeName = TypeName;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getFid() {
        return Fid;
    }

    public void setFid(Integer Fid) {
        this.Fid = Fid;
    }

    public Integer getTypeId() {
        return TypeId;
    }

    public void setTypeId(Integer TypeId) {
        this.TypeId = TypeId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
