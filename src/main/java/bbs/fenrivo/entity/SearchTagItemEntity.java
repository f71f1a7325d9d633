package bbs.fenrivo.entity;

import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;

/**
 * A tag found by a thread search, read by Gson; shown as a row of type 21 after the threads.
 */
public class SearchTagItemEntity extends BbsBasicThreadEntity {
    private String id;
    private String name;
    private String img;
    private String countTitle;
    private String isImg;
    private String style;

    @Override
    public void setItemType(int type) {
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE.TYPE_SEARCH_THREAD_TAG_ITEM;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getCountTitle() {
        return countTitle;
    }

    public String getIsImg() {
        return isImg;
    }

    public String getStyle() {
        return style;
    }
}
