package bbs.fenrivo.entity;

import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named group of tags; kept as text by ObjectStringUtil, so it is Serializable.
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

    public void setChildrenList(List<NewBbsTagEntity> childrenList) {
        this.childrenList = childrenList;
    }
}
