/*
 * Holds one draft's title, content and image as strings and the boolean isAllowTel, with a getter
 * and setter for each and no validation.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "QA_DRAFT_BOX_ENTITY" (fields as its callers use them).
 */
public class QaDraftBoxEntity {

    private String title;
    private String content;
    private String image;
    /**
     * Primitive, so a draft made with the empty constructor reads false.
     */
    private boolean isAllowTel;

    public QaDraftBoxEntity() {
    }

    public QaDraftBoxEntity(String title, String content, String image, boolean isAllowTel) {
        this.title = title;
        this.content = content;
        this.image = image;
        this.isAllowTel = isAllowTel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Named with a get prefix rather than is, so callers must use getIsAllowTel and setIsAllowTel
     * exactly.
     */
    public boolean getIsAllowTel() {
        return isAllowTel;
    }

    public void setIsAllowTel(boolean isAllowTel) {
        this.isAllowTel = isAllowTel;
    }

}
