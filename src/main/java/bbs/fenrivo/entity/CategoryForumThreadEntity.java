/*
 * Category forum block extended with a list of new-thread entities, read through getMList.
 */
package bbs.fenrivo.entity;

import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;

import java.util.List;

public class CategoryForumThreadEntity extends CategoryForumBlockEntity {
    //数据
    public List<BbsHomeNewThreadEntity> mList;

    public List<BbsHomeNewThreadEntity> getMList() {
        return mList;
    }


}
