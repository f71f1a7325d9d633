package bbs.fenrivo.entity;

import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import java.io.Serializable;
import java.util.List;

/**
 * The blocks of one category, shown as one row (item type 5) of the forum home list.
 */
public class CategoryForumBlockEntity extends BbsBasicThreadEntity implements Serializable {
    public List<CategoryForumItemEntity> mList;
    private int itemType;

    @Override
    public void setItemType(int type) {
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<CategoryForumItemEntity> getList() {
        return mList;
    }
}
