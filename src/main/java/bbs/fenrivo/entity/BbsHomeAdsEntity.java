/*
 * An ad item that sits in the thread list by extending BbsBasicThreadEntity and reporting its own
 * item type. Fields are filled only by parsing and exposed through getters; only the item type has
 * a setter.
 */
package bbs.fenrivo.entity;

import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;

/**
 * 论坛首页的广告（列表中的广告条和浮动广告，由 Gson 按字段名解析）。
 * type 为 3 时 url 是小程序地址；articleAfter 为插在第几个帖子之后；isThirdparty 为 1 是第三方广告。
 */
public class BbsHomeAdsEntity extends BbsBasicThreadEntity {
    private String name;
    private String path;
    private String url;
    private int type;
    /**
     * A boxed Integer, so an absent value stays null. Check for null or compare with equals,
     * because unboxing null throws.
     */
    private Integer isThirdparty;
    private int articleAfter;
    /**
     * Defaults to the ads type; setItemType can replace it.
     */
    private int itemType = ITEM_TYPE.TYPE_BBS_ADS;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public Integer getIsThirdparty() {
        return isThirdparty;
    }

    public int getArticleAfter() {
        return articleAfter;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int type) {
        itemType = type;
    }
}
