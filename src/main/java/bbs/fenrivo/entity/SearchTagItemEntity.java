/*
 * A tag entry that extends BbsBasicThreadEntity so it can sit in the thread list. All of its
 * fields have getters only.
 */
package bbs.fenrivo.entity;

import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;

/**
 * 搜索帖子时第一页附带的标签（由 Gson 按字段名解析），列表里作为类型 21 的一项。
 */
public class SearchTagItemEntity extends BbsBasicThreadEntity {
    private String id;
    private String name;
    private String countTitle;
    private String img;
    /**
     * 整数字符串，传给标签列表页作类型
     */
    private String isImg;
    private String style;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountTitle() {
        return countTitle;
    }

    public String getImg() {
        return img;
    }

    public String getIsImg() {
        return isImg;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Always reports the search-tag type. setItemType below ignores its argument, so this type
     * cannot be changed.
     */
    @Override
    public int getItemType() {
        return ITEM_TYPE.TYPE_SEARCH_THREAD_TAG_ITEM;
    }

    @Override
    public void setItemType(int type) {

    }
}
