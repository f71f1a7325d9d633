/*
 * Holds one followed tag or user. It has getters only and no setters or constructor arguments, so
 * its values come from Gson filling the fields. The fields that matter depend on type.
 */
package com.fenrivo.cehomemodel.api;

/**
 * 首页关注模块里的一项：type为"tag"时是标签（id、name、img、isImg、style），为"user"时是用户（uid、username、avatar）；由Gson从线程的tag字段解析
 */
public class BbsFoucsModelEntity {

    private String type;
    private String id;
    private String name;
    private String img;
    private String isImg;
    private String style;
    private String uid;
    private String username;
    private String avatar;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getIsImg() {
        return isImg;
    }

    public String getStyle() {
        return style;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }
}
