/*
 * Holds one question type for greenDAO: an id string, a display name and a selected flag, read and
 * written through plain getters and setters or the three-argument constructor.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import org.greenrobot.greendao.annotation.Entity;

@Entity
public class QaClassTypeEntity {

    private String qaTypeId;
    private String qaTypeName;
    private boolean isSelected;

    public String getQaTypeName() {
        return qaTypeName;
    }

    public void setQaTypeName(String qaTypeName) {
        this.qaTypeName = qaTypeName;
    }

    public String getQaTypeId() {
        return qaTypeId;
    }

    public void setQaTypeId(String qaTypeId) {
        this.qaTypeId = qaTypeId;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public QaClassTypeEntity(String qaTypeId, String qaTypeName, boolean isSelected) {
        this.qaTypeId = qaTypeId;
        this.qaTypeName = qaTypeName;
        this.isSelected = isSelected;
    }

    /**
     * The no-argument constructor leaves qaTypeId and qaTypeName null and isSelected false until
     * the setters run.
     */
    public QaClassTypeEntity() {
    }
}
