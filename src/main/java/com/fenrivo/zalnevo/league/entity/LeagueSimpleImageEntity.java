/*
 * Mutable holder for one saved image; position is an int here but a String in the add-image slot
 * model, so moving between the two needs a conversion, and an unset position reads 0.
 */
package com.fenrivo.zalnevo.league.entity;

/**
 * 设备详情里的一张图：服务器图片id、模板位置和地址。
 */
public class LeagueSimpleImageEntity {
    private String id;
    private int position;
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
