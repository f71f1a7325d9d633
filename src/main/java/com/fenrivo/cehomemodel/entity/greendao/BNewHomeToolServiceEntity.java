/*
 * Holds four String values for one tool entry. They are passed in through the four-argument
 * constructor, or filled one by one through setters after the no-argument constructor. Getters
 * hand back exactly what was stored, with no checks or conversion.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BNEW_HOME_TOOL_SERVICE_ENTITY" (fields as its callers use them).
 */
public class BNewHomeToolServiceEntity {

    private String toolsType;
    private String name;
    private String imgPath;
    private String link;

    public BNewHomeToolServiceEntity() {
    }

    /**
     * Arguments are assigned by position and all four are String, so swapping two at a call site
     * compiles and silently misplaces values.
     */
    public BNewHomeToolServiceEntity(String toolsType, String name, String imgPath, String link) {
        this.toolsType = toolsType;
        this.name = name;
        this.imgPath = imgPath;
        this.link = link;
    }

    public String getToolsType() {
        return toolsType;
    }

    public void setToolsType(String toolsType) {
        this.toolsType = toolsType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
