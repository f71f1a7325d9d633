package com.fenrivo.cehomemodel.entity;

/**
 * 话题页的车型标签：id、型号、显示名，isImg（整数字符串）和 style 传给标签列表页。
 */
public class ModelBean {
    private String id;
    private String modelName;
    private String name;
    private String isImg;
    private String style;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
