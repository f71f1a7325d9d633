/*
 * Mutable model of one image slot on the add-equipment form, tracking its template position and
 * title, the local file, the uploaded url and id, and an upload state that starts at NONE. clone
 * lets a caller copy a slot before changing it.
 */
package com.fenrivo.zalnevo.league.entity;

/**
 * 添加设备的一张图：模板位置（"49" 为其它图片）、标题、本地路径、上传后的地址和服务器图片id，以及上传状态。
 */
public class LeagueAddImgEntity implements Cloneable {

    /**
     * Lifecycle of one upload; nothing in this class moves between states, so callers set each
     * step themselves.
     */
    public enum UploadState {
        NONE, UPLOAD, SUCCESS, FAIL
    }

    private String id;
    private String url;
    private String path;
    private String position;
    private String title;
    private UploadState state = UploadState.NONE;

    public LeagueAddImgEntity() {
    }

    public LeagueAddImgEntity(String position, String title) {
        this.position = position;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UploadState getState() {
        return state;
    }

    public void setState(UploadState state) {
        this.state = state;
    }

    /**
     * Object.clone copies each field by reference, and every field is a String or an enum, so
     * later setter calls on the copy leave the original unchanged.
     */
    @Override
    public LeagueAddImgEntity clone() {
        // The class implements Cloneable, so super.clone cannot throw here and the AssertionError
        // only marks an unreachable path.
        try {
            return (LeagueAddImgEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
