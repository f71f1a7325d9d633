package bbs.fenrivo.entity;

import java.io.Serializable;

/**
 * One picture or video of a post being written. A new entity is the empty "add" slot (TYPE_DEF,
 * STAT_DEF); a chosen file is STAT_LOADING until its upload ends in STAT_DONE or STAT_FAILED.
 */
public class QuestionMultimediaEntity implements Serializable {
    private int type;
    private int status;
    private String path;
    private String fildId;
    private String cover;
    private String img;
    public static final int TYPE_DEF = 0;
    public static final int TYPE_IMG = 1;
    public static final int TYPE_VIDEO = 2;

    public static final int STAT_DEF = 0;
    public static final int STAT_LOADING = 1;
    public static final int STAT_DONE = 2;
    public static final int STAT_FAILED = 3;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFildId() {
        return fildId;
    }

    public void setFildId(String fildId) {
        this.fildId = fildId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
