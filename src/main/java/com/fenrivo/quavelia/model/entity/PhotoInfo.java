/*
 * Mutable holder for one photo, filled through setters. It is Serializable so it can be carried
 * inside a PhotoSerializable.
 */
package com.fenrivo.quavelia.model.entity;

import java.io.Serializable;

/**
 * 相册里的一张照片：媒体库 id、file:// 地址和本地路径。
 */
public class PhotoInfo implements Serializable {
    private int image_id;
    private String path_file;
    private String path_absolute;

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getPath_file() {
        return path_file;
    }

    public void setPath_file(String path_file) {
        this.path_file = path_file;
    }

    public String getPath_absolute() {
        return path_absolute;
    }

    public void setPath_absolute(String path_absolute) {
        this.path_absolute = path_absolute;
    }
}
