/*
 * Mutable bean for a draft row with id, time, title and a choose flag, each with a getter and
 * setter.
 */
package bbs.fenrivo.entity;

/**
 * 草稿箱列表的一项；isChoose 为编辑时的勾选状态。
 */
public class DraftsListEntity {
    private String id;
    private String dateline;
    private String title;
    /**
     * A boxed Boolean that starts as false, but setIsChoose accepts null, and unboxing a null
     * result throws.
     */
    private Boolean isChoose = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(Boolean isChoose) {
        this.isChoose = isChoose;
    }
}
