/*
 * Adds a caller-chosen key to an image path; the key is stored unchanged and is only read back.
 */
package com.fenrivo.zalnevo.searchlist.entity;

/**
 * 待上传的图片, 带调用方的key(用于上传回调时找回对应的条目)
 */
public class LeagueImageToUploadEntity extends ImageToUploadEntity {
    private String key;

    public LeagueImageToUploadEntity(String path, String key) {
        super(path);
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
