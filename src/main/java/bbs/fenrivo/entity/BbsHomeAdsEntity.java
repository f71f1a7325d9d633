package bbs.fenrivo.entity;

import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;

/**
 * An advert of the forum home list, read by Gson. type 3 is a WeChat mini program whose url holds
 * its config; articleAfter is the list position it goes after.
 */
public class BbsHomeAdsEntity extends BbsBasicThreadEntity {
    private String name;
    private String path;
    private String url;
    private int type;
    private Integer isThirdparty;
    private int articleAfter;
    private int itemType;

    @Override
    public void setItemType(int type) {
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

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
}
