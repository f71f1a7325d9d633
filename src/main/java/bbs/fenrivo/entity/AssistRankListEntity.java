/*
 * Thread-list item holding a list of rank rows; its item type is fixed at 16, and setItemType
 * ignores its argument.
 */
package bbs.fenrivo.entity;

import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;

import java.util.ArrayList;
import java.util.List;

public class AssistRankListEntity extends BbsBasicThreadEntity {
    public List<AssistRankItemEntity> mList = new ArrayList<>();

    public AssistRankListEntity() {

    }

    /**
     * Copies the elements into its own list rather than keeping the caller's list.
     */
    public AssistRankListEntity(List<AssistRankItemEntity> list) {
        this.mList.addAll(list);
    }

    @Override
    public int getItemType() {
        return 16;
    }

    @Override
    public void setItemType(int itemType) {

    }
}
