/*
 * Tracks one listing photo through upload: its local path, the name and id the server assigns, and
 * a status flag. It is Serializable with a fixed serialVersionUID, so stored copies stay readable
 * while the fields are unchanged.
 */
package com.fenrivo.zalnevo.entity;

import java.io.Serializable;

/**
 * 发布设备的一张照片：本地路径、上传后的图片名（地址）、服务器图片id和状态（mFlag：1 上传中，2 已上传，3 上传失败）。
 */
public class EquipmentPhotoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String photoPath;
    private String imageName;
    private int imageId;
    /**
     * Starts at 0, which is none of the documented states 1 to 3, until a setter runs.
     */
    private int mFlag;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getmFlag() {
        return mFlag;
    }

    public void setmFlag(int mFlag) {
        this.mFlag = mFlag;
    }
}
