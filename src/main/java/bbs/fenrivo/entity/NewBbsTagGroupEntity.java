/*
 * A named group of tags, Serializable so the whole group can be passed along together with its
 * list.
 */
package bbs.fenrivo.entity;

import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一组标签：组名和组下的标签（列表一开始就是空列表，可直接 add）。
 */
public class NewBbsTagGroupEntity implements Serializable {
    private String name;
    private List<NewBbsTagEntity> childrenList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NewBbsTagEntity> getChildrenList() {
        return childrenList;
    }

    /**
     * Replaces the list by reference. Passing null removes the empty-list default, so a later
     * getChildrenList().add would throw.
     */
    public void setChildrenList(List<NewBbsTagEntity> childrenList) {
        this.childrenList = childrenList;
    }
}
