/*
 * Abstract base for every kind of thread entity, defining the ITEM_TYPE codes that subclasses
 * return from getItemType, plus defaults for cache tag, item type and image count. It keeps one
 * shared refresh timestamp in BbsGlobal's key-value store: setCreateTime records the current time
 * and isUpdate reports whether over ten minutes have passed since.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import com.fenrivo.cehomemodel.constants.BbsGlobal;

import java.io.Serializable;

/**
 * 所有种类帖子实体的基类
 */
public abstract class BbsBasicThreadEntity implements Serializable {

    /**
     * type of item
     */
    public class ITEM_TYPE {
        public final static int THREAD_DEFAULT = -1;//默认设置 出错的时候，没有设置的时候
        public final static int TOP_THREAD = 0;//置顶
        public final static int CHOICE_THREAD = 1;//精选
        public final static int NORMAL_THREAD = 2;//正常的贴子
        public final static int FOCUS_MODEL = 3;//车的型号
        public final static int TYPE_UNSHARED = 5;//未分享
        public final static int TYPE_TOPICACTIVITY_TOP = 6;//话题的顶部
        public final static int TYPE_TOPICACTIVITY_LIST = 7;//话题活动列表
        public final static int TYPE_TOPICACTIVITY_TOPTITLE = 8;//话题活动显示标题
        public final static int TYPE_TOPICACTIVITY_LISTTITLE = 9;//话题活动尾部标题


        public final static int TYPE_TOPIC_FORUM = 10;
        public final static int TYPE_RANKING_ITEM = 11;//排名Item
        public final static int TYPE_ASSIST_QUICKENTRANCE = 12;//热门帖子+排名一起的快速通道
        public final static int TYPE_ASSIST_ITEM = 13;//ITEM
        public final static int TYPE_ASSIST_TAG = 14;//ITEM 标题栏
        public final static int TYPE_UNREADMSG_TAG = 15;// 未读消息
        public final static int TYPE_ASSIST_RANK_TAG = 16;

        public final static int TYPE_SEARCH_THREAD_TAG_ITEM = 21;//ITEM 标题栏
        public final static int TYPE_BBS_THREAD_ITEM = 20;// 首页里面的帖子的Item
        public final static int TYPE_BBS_ADS = 22;//广告条
        public final static int TYPE_BBS_WELCOME = 23;//欢迎窗口
        public final static int TYPE_BRANDMODEL_SEARCH_RESULT = 24;// 搜索结果之首款车
    }

    /**
     * One key for all instances and subclasses, so any call to setCreateTime resets the expiry for
     * every entity.
     */
    static final String SP_KEY_HOME_NEWTHREAD_EX_TIME = "SpKeyHomeNewThreadExTime";//新闻列表过期时间的存储键

    /**
     * 设置每次更新时间
     */
    public static void setCreateTime() {
        BbsGlobal.getInst().setKeyValue(SP_KEY_HOME_NEWTHREAD_EX_TIME, System.currentTimeMillis());
    }

    /**
     * 是否已经过期（超过10分钟）
     */
    public boolean isUpdate() {
        // Falls back to 0 when nothing was stored, so before the first setCreateTime the
        // difference is the whole current epoch time and the result is true.
        long ms = BbsGlobal.getInst().getKeyValue(SP_KEY_HOME_NEWTHREAD_EX_TIME, 0L);
        // 10 * 60 * 1000 = 600000 ms; the comparison is strict, so exactly 600000 ms after
        // setCreateTime still returns false.
        return System.currentTimeMillis() - ms > 10 * 60 * 1000;
    }

    public void setCacheTag(String id) {

    }

    /**
     * 标识帖子的唯一性
     */
    public String getCacheTag() {
        // Default is an empty string, and setCacheTag above discards its argument.
        return "";
    }

    public abstract void setItemType(int type);

    public int getItemType() {
        // Default equals ITEM_TYPE.THREAD_DEFAULT.
        return -1;
    }


    public int getImageSize() {
        return 0;
    }


}
