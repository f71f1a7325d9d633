package bbs.fenrivo.entity;

import java.io.Serializable;

/**
 * One forum block (board) of a category. Kept as text by ObjectStringUtil, so it is Serializable.
 */
public class CategoryForumItemEntity implements Serializable {
    public String id;
    public String name;
    public String icon;
    public String image;
    public String description;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
