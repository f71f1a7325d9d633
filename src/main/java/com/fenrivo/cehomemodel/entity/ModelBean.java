/*
 * Serializable holder for one model's id, names and display strings, so it can travel inside an
 * Intent or Bundle. Every field is read and replaced through plain accessors.
 */
package com.fenrivo.cehomemodel.entity;

import java.io.Serializable;

/**
 * A machine model offered as a forum tag (isImg and style say how its tag page shows).
 */
public class ModelBean implements Serializable {
    private String id;
    private String name;
    /**
     * Kept apart from name. BbsTagModelAdapter shows name, so changing only this field leaves the
     * tag text unchanged.
     */
    private String modelName;
    private String isImg;
    private String style;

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

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getIsImg() {
        return isImg;
    }

    public void setIsImg(String isImg) {
        this.isImg = isImg;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
