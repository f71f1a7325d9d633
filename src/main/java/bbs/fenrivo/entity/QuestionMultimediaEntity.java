/*
 * One media slot holding its kind, upload status, local path, cover, uploaded address and uploaded
 * file id. Every field is mutable through plain getters and setters. type and status are ints with
 * no range check, so any value is stored as given. A new object starts as TYPE_DEF with STAT_DEF.
 */
package bbs.fenrivo.entity;

/**
 * 发帖/提问页里的一张图片或一段视频；无参构造的是列表末尾的“添加”占位项。
 * 状态值与草稿里 imageState 相同：2 上传中，3 上传成功，4 上传失败。
 */
public class QuestionMultimediaEntity {
    /**
     * The type values skip 1; nothing stops a caller from storing a value outside these three.
     */
    public static final int TYPE_DEF = 0;//占位
    public static final int TYPE_IMG = 2;
    public static final int TYPE_VIDEO = 3;

    /**
     * STAT_DEF is the starting status, and the status values skip 1.
     */
    public static final int STAT_DEF = 0;
    public static final int STAT_LOADING = 2;
    public static final int STAT_DONE = 3;
    public static final int STAT_FAILED = 4;

    private int type = TYPE_DEF;
    private int status = STAT_DEF;
    //本地路径
    private String path;
    //封面（图片为图片本身）
    private String cover;
    //上传后的地址
    private String img;
    //上传后的文件id
    private String fildId;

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

    public String getFildId() {
        return fildId;
    }

    public void setFildId(String fildId) {
        this.fildId = fildId;
    }
}
