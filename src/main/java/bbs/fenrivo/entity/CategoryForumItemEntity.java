/*
 * A block whose id, name, icon, image and description are public fields, so code may fill them
 * directly; the getters only read them. Serializable lets it be written out and read back whole.
 */
package bbs.fenrivo.entity;

import java.io.Serializable;

/**
 * 论坛里的一个版块（接口、Gson 或缓存的序列化串都还原成它）。
 */
public class CategoryForumItemEntity implements Serializable {
    public String id;
    public String name;
    public String icon;
    //版块背景图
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
