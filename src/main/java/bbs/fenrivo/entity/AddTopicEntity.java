/*
 * Holds a topic's id, name, text, image and its view and total counts as strings, along with a
 * selected flag. Every field has a plain getter and setter with no logic, so the counts must be
 * parsed before any arithmetic.
 */
package bbs.fenrivo.entity;

/**
 * 话题（或车型标签）：id、名称、说明文字和是否已选；选中列表以 Gson 串在页面间传递。
 */
public class AddTopicEntity {
    private String id;
    private String name;
    private String des;
    private String img;
    private String views;
    private String total;
    /**
     * A primitive, so it is false until setSelect is called.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
