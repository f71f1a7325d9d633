/*
 * Selection state for a brand and model filter, used as a thread-list item; its display text is
 * the brand name followed by the model name. setBrand resets the model, while colone and
 * updateData copy the selection between instances.
 */
package bbs.fenrivo.entity;

import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;

import java.io.Serializable;

public class BrandModelItemEntity extends BbsBasicThreadEntity implements Serializable {
    /**
     * With the defaults, getText returns "全部品牌/型号".
     */
    public String mBrandName = "全部品牌/";
    public String mBrandId = "";
    public String mModelName = "型号";
    public String mModelId = "";
    protected int itemType;
    public String mThreadCount;

    public BrandModelItemEntity() {
        setItemType(3);
    }

    /**
     * Clearing the model means getText returns only the brand name, so brand "X" shows "X" until
     * setModel is called.
     */
    public void setBrand(String brandName, String brandId) {
        mBrandName = brandName;
        mBrandId = brandId;
        mModelName = "";
        mModelId = "";
    }

    /**
     * @param modelName
     * @param modelId 子车型的ID
     */
    public void setModel(String modelName, String modelId) {
        mModelName = modelName;
        mModelId = modelId;
    }

    /**
     * @param threadNum
     */
    public void setThreadNum(String threadNum) {
        mThreadCount = threadNum;
    }

    public String getText() {
        return mBrandName + mModelName;
    }

    public String getBrandId() {
        return mBrandId;
    }

    public String getModelId() {
        return mModelId;
    }

    public String getThreadCount() {
        // A count that was never set gives "帖子 null".
        return "帖子 " + mThreadCount;
    }

    /**
     * Copies brand, model and item type but not mThreadCount, which stays null in the copy.
     */
    public BrandModelItemEntity colone() {
        BrandModelItemEntity brandModelItemEntity = new BrandModelItemEntity();
        brandModelItemEntity.mBrandName = mBrandName;
        brandModelItemEntity.mBrandId = mBrandId;
        brandModelItemEntity.mModelName = mModelName;
        brandModelItemEntity.mModelId = mModelId;
        brandModelItemEntity.itemType = itemType;
        return brandModelItemEntity;
    }

    /**
     * Overwrites only the four brand and model fields; item type and thread count are kept.
     */
    public void updateData(BrandModelItemEntity entity) {
        mBrandId = entity.mBrandId;
        mBrandName = entity.mBrandName;
        mModelId = entity.mModelId;
        mModelName = entity.mModelName;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public String getModelName() {
        return mModelName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


}
