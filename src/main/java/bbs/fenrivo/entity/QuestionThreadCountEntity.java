/*
 * Thread-list item carrying a question count; its item type is 12 from either constructor.
 */
package bbs.fenrivo.entity;

import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;

public class QuestionThreadCountEntity extends BbsBasicThreadEntity {
    public int nCount;
    protected int itemType;

    public QuestionThreadCountEntity() {
        this.itemType = 12;
    }

    public QuestionThreadCountEntity(int count) {
        this.nCount = count;
        this.itemType = 12;
    }

    /**
     * Ignores the argument and resets the type to 12, so the type cannot be changed.
     */
    @Override
    public void setItemType(int itemType) {
        this.itemType = 12;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getCount() {
        return nCount;
    }

    public void setCount(int count) {
        this.nCount = count;
    }


}
