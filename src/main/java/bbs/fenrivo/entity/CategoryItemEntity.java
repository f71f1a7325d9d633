/*
 * Tree node of a category id, name and child nodes, where colone builds a deep copy of the whole
 * subtree.
 */
package bbs.fenrivo.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryItemEntity implements Serializable {
    public String id = "";
    public String name = "";
    public List<CategoryItemEntity> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CategoryItemEntity> getChildren() {
        return children;
    }

    /**
     * Recurses into each child. A null or empty children list leaves the copy's children null, not
     * an empty list.
     */
    public CategoryItemEntity colone() {
        CategoryItemEntity categoryItemEntity = new CategoryItemEntity();
        categoryItemEntity.id = id;
        categoryItemEntity.name = name;
        if (children != null && children.size() > 0) {
            categoryItemEntity.children = new ArrayList<>();
            for (CategoryItemEntity entity : children) {
                categoryItemEntity.children.add(entity.colone());
            }
        }
        return categoryItemEntity;
    }
}
