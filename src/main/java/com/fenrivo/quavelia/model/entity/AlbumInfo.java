/*
 * Mutable holder for one photo album, filled only through setters. The id and two path fields use
 * the same names as PhotoInfo, and list holds the album's PhotoInfo items.
 */
package com.fenrivo.quavelia.model.entity;

import java.util.List;

/**
 * 一个相册：名称、封面（第一张照片的 id 和路径）和其中的照片。
 */
public class AlbumInfo {
    private int image_id;
    private String path_file;
    private String path_absolute;
    private String name_album;
    /**
     * Stays null until setList is called, since the class never creates the list itself.
     */
    private List<PhotoInfo> list;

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

    public String getName_album() {
        return name_album;
    }

    public void setName_album(String name_album) {
        this.name_album = name_album;
    }

    public List<PhotoInfo> getList() {
        return list;
    }

    public void setList(List<PhotoInfo> list) {
        this.list = list;
    }
}
