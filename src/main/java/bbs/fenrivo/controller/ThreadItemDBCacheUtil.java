/*
 * Stores and reads cached forum list items in greenDAO tables, tagging each row with a cacheTag
 * column that holds its key. Every method routes the key to one of four entity tables: home
 * threads, topic activities, rank entries and monthly rank overviews. Rank keys match by prefix,
 * and the other keys must match exactly. saveCache replaces all rows for a key, and getCacheFromDB
 * returns them widened to BbsBasicThreadEntity. removeCache deletes rows by key or a single
 * entity, and updateCache refreshes the view count of one thread. The methods do not accept the
 * same set of keys: "focusedThread" is handled only by getCacheFromDB, updateCache and the
 * two-argument removeCache.
 */
package bbs.fenrivo.controller;

import android.text.TextUtils;

import fenrivo.green.dao.BbsHomeNewThreadEntityDao;
import fenrivo.green.dao.BbsRankEntityDao;
import fenrivo.green.dao.BbsRankMyOverViewEntityDao;
import fenrivo.green.dao.BbsTopicActivityEntityDao;
import fenrivo.green.dao.DaoSession;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsRankEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsRankMyOverViewEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTopicActivityEntity;

import java.util.ArrayList;
import java.util.List;

public class ThreadItemDBCacheUtil {
    /**
     * "forumThread" and "forumTopTen" share the home-thread table and are kept apart only by their
     * cacheTag value.
     */
    public static final String TAG_FORUM_THREAD = "forumThread";
    public static final String TAG_FORUM_NEW_THREAD = "forumNewThread";
    public static final String TAG_FORUM_TOPTEN = "forumTopTen";
    public static final String TAG_FORUM_TOPIC = "forumTopic";
    public static final String TAG_FOCUSED_THREAD = "focusedThread";
    /**
     * Matched with startsWith, so a key such as "rankListItem" followed by any suffix routes to
     * the rank table and keeps its own rows.
     */
    public static final String TAG_RANK_LIST = "rankListItem";
    public static final String TAG_RANK_MONTH_LIST = "rankMonthItem";

    /**
     * 保存首页帖子列表缓存
     * @param key 缓存的key
     * @param list 列表的数据源
     */
    public static boolean saveCache(String key, List<BbsBasicThreadEntity> list){
        // Null or empty input is rejected before anything is deleted, so an empty list never
        // clears an existing cache.
        if (list == null || list.size() == 0 || TextUtils.isEmpty(key)){
            return false;
        }
        // Deleting the key's rows first makes each save a full replacement of that key's list,
        // rather than an addition to it.
        removeCache(key);//不要删除
        if (TextUtils.equals(key, TAG_FORUM_THREAD) || TextUtils.equals(key, TAG_FORUM_TOPTEN)){
            List<BbsHomeNewThreadEntity> DBList = new ArrayList<>();
            for (int i=0;i<list.size();i++){
                // Each element must really be of this table's entity type; any other subclass
                // throws ClassCastException.
                BbsHomeNewThreadEntity temp = (BbsHomeNewThreadEntity)list.get(i);
                temp.setCacheTag(key);
                DBList.add(temp);
            }
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().insertInTx(DBList);
            // Only this branch returns true.
            return true;
        } else if (TextUtils.equals(key, TAG_FORUM_TOPIC)){
            List<BbsTopicActivityEntity> DBList = new ArrayList<>();
            for (int i=0;i<list.size();i++){
                BbsTopicActivityEntity temp = (BbsTopicActivityEntity)list.get(i);
                temp.setCacheTag(key);
                DBList.add(temp);
            }
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsTopicActivityEntityDao().insertInTx(DBList);
        } else if (key.startsWith(TAG_RANK_LIST)){
            List<BbsRankEntity> DBList = new ArrayList<>();
            for (int i=0;i<list.size();i++){
                BbsRankEntity temp = (BbsRankEntity)list.get(i);
                temp.setCacheTag(key);
                DBList.add(temp);
            }
            // insertOrReplaceInTx overwrites any row that has the same primary key.
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsRankEntityDao().insertOrReplaceInTx(DBList);
        } else if (key.startsWith(TAG_RANK_MONTH_LIST)){
            List<BbsRankMyOverViewEntity> DBList = new ArrayList<>();
            for (int i=0;i<list.size();i++){
                BbsRankMyOverViewEntity temp = (BbsRankMyOverViewEntity)list.get(i);
                temp.setCacheTag(key);
                DBList.add(temp);
            }
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsRankMyOverViewEntityDao().insertOrReplaceInTx(DBList);
        }
        // The topic and rank branches also end here and return false even after inserting. A key
        // that matches no branch writes nothing.
        return  false;
    }

    public static boolean removeCache(String key){
        if (TextUtils.isEmpty(key)){
            return false;
        }
        DaoSession session = BbsGlobal.getInst().getBbsConfig().getDaoSessoin();
        if (TextUtils.equals(key, TAG_FORUM_THREAD) || TextUtils.equals(key, TAG_FORUM_TOPTEN)){
            // Bulk delete by cacheTag. Entities already loaded stay in the session's identity
            // scope, because they are not detached.
            session.queryBuilder(BbsHomeNewThreadEntity.class).where(BbsHomeNewThreadEntityDao.Properties.CacheTag.eq(key)).buildDelete().executeDeleteWithoutDetachingEntities();
        } else if (TextUtils.equals(key, TAG_FORUM_TOPIC)){
            session.queryBuilder(BbsTopicActivityEntity.class).where(BbsTopicActivityEntityDao.Properties.CacheTag.eq(key)).buildDelete().executeDeleteWithoutDetachingEntities();
        }else if (key.startsWith(TAG_RANK_LIST)){
            session.queryBuilder(BbsRankEntity.class).where(BbsRankEntityDao.Properties.CacheTag.eq(key)).buildDelete().executeDeleteWithoutDetachingEntities();
        } else if (key.startsWith(TAG_RANK_MONTH_LIST)){
            session.queryBuilder(BbsRankMyOverViewEntity.class).where(BbsRankMyOverViewEntityDao.Properties.CacheTag.eq(key)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        // Returns true for any non-empty key, even one that matched no table.
        return true;
    }

    /***
     * 删除某个node
     */
    public static boolean removeCache(String key, Object node){
        if (TextUtils.isEmpty(key) || node == null){
            return false;
        }
        // Unlike saveCache, this also accepts "focusedThread" for the home-thread table.
        if (TextUtils.equals(key, TAG_FORUM_THREAD) || TextUtils.equals(key, TAG_FOCUSED_THREAD) || TextUtils.equals(key, TAG_FORUM_TOPTEN)){
            BbsHomeNewThreadEntity node1 = (BbsHomeNewThreadEntity)node;
            // greenDAO deletes by the entity's primary key, so the node must carry the key of a
            // stored row.
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().delete(node1);
        } else if (TextUtils.equals(key, TAG_FORUM_TOPIC)){
            BbsTopicActivityEntity node1 = (BbsTopicActivityEntity)node;
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsTopicActivityEntityDao().delete(node1);
        }else if (key.startsWith(TAG_RANK_LIST)){
            BbsRankEntity node1 = (BbsRankEntity)node;
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsRankEntityDao().delete(node1);
        } else if (key.startsWith(TAG_RANK_MONTH_LIST)){
            BbsRankMyOverViewEntity node1 = (BbsRankMyOverViewEntity)node;
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsRankMyOverViewEntityDao().delete(node1);
        }
        return true;
    }

    /**
     * 获取保存到db里面缓存数据
     * @param key 缓存key
     * @return null 缓存数据不存在
     */
    public static List<BbsBasicThreadEntity> getCacheFromDB(String key){
        // Stays null for a key that matches no table and for a table with no rows under the key,
        // so callers see null and never an empty list.
        List<BbsBasicThreadEntity> resultList = null;
        DaoSession session = BbsGlobal.getInst().getBbsConfig().getDaoSessoin();
        if (TextUtils.equals(key, TAG_FOCUSED_THREAD) || TextUtils.equals(key, TAG_FORUM_THREAD)|| TextUtils.equals(key, TAG_FORUM_TOPTEN)){
            final List<BbsHomeNewThreadEntity> sourceList = session.queryBuilder(BbsHomeNewThreadEntity.class).where(BbsHomeNewThreadEntityDao.Properties.CacheTag.eq(key)).list();
            if (sourceList == null || sourceList.size() == 0){
                return resultList;
            }
            // Copying into a new list widens the element type to BbsBasicThreadEntity.
            resultList = new ArrayList<>(sourceList);
        } else if(TextUtils.equals(key, TAG_FORUM_TOPIC)){
            final List<BbsTopicActivityEntity> sourceList = session.queryBuilder(BbsTopicActivityEntity.class).where(BbsTopicActivityEntityDao.Properties.CacheTag.eq(key)).list();
            if (sourceList == null || sourceList.size() == 0){
                return resultList;
            }
            resultList = new ArrayList<>(sourceList);
        } else if (key.startsWith(TAG_RANK_LIST)){
            final List<BbsRankEntity> sourceList = session.queryBuilder(BbsRankEntity.class).where(BbsRankEntityDao.Properties.CacheTag.eq(key)).list();
            if (sourceList == null || sourceList.size() == 0){
                return resultList;
            }
            resultList = new ArrayList<>(sourceList);
        } else if (key.startsWith(TAG_RANK_MONTH_LIST)){
            final List<BbsRankMyOverViewEntity> sourceList = session.queryBuilder(BbsRankMyOverViewEntity.class).where(BbsRankMyOverViewEntityDao.Properties.CacheTag.eq(key)).list();
            if (sourceList == null || sourceList.size() == 0){
                return resultList;
            }
            resultList = new ArrayList<>(sourceList);
        }
        return resultList;
    }

    /**
     * 更新列表某一个数据，如果没有新增
     * @param key 类型
     * @param node 数据
     * @return 是否成功
     */
    public static boolean updateCache(String key, Object node){

        if (node == null || TextUtils.isEmpty(key)){
            return false;
        }
        // Only home-thread keys are handled; the topic branch below does nothing and still returns
        // true.
        if (TextUtils.equals(key, TAG_FOCUSED_THREAD) || TextUtils.equals(key, TAG_FORUM_THREAD)|| TextUtils.equals(key, TAG_FORUM_TOPTEN)) {
            BbsHomeNewThreadEntity temp = (BbsHomeNewThreadEntity) node;
            temp.setCacheTag(key);
            StringBuffer bfSQL = new StringBuffer();
            // queryRaw takes only the where clause. It matches on tid alone, with no cacheTag
            // filter, so rows under every key are found.
            bfSQL.append(" where ").append(BbsHomeNewThreadEntityDao.Properties.Tid.name).append(" = ").append("?");
            List<BbsHomeNewThreadEntity> result = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().queryRaw(bfSQL.toString(), temp.getTid());
            // Example: tid "123" cached under both "forumThread" and "forumTopTen" has both rows
            // updated. Only the views field is copied; other fields keep their stored values.
            if (!result.isEmpty()) {
                for (int i = 0; i < result.size(); i++) {
                    BbsHomeNewThreadEntity ori = result.get(i);
                    ori.setViews(temp.getViews());
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().update(ori);
                }
            } else {
                // With no row for this tid, the node is stored with its cacheTag set to the key.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().insertOrReplace((BbsHomeNewThreadEntity) node);
            }
        } else if (TextUtils.equals(key,TAG_FORUM_TOPIC)){
        }
        return true;
    }
}
