/*
 * Caches a post-publish tag list per second-level category and deletion type, keeping a "_history"
 * entry for recently used tags and a "_nor" entry for groups fetched from the server. Each entry
 * is one comma-joined string holding a format version, a save time and the serialized tag groups.
 * loadTagList reads both entries on a new thread and returns the valid cached groups. It asks the
 * server only when no valid "_nor" entry exists, then stores the server's groups. saveHistory,
 * loadHistoryTagList and clearHistory write, read and delete the history entry.
 */
package bbs.fenrivo.controller;

import android.text.TextUtils;

import bbs.fenrivo.api.BbsApiGetThreadPublishTagList;
import bbs.fenrivo.entity.NewBbsTagGroupEntity;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.fenrivo.utils.BbsGeneralCallback;

import java.util.ArrayList;
import java.util.List;

public class TagCacheController {
    /**
     * Created eagerly when the class loads, so getInst returns the same instance on every call.
     */
    private static TagCacheController inst = new TagCacheController();

    private static final String tagNorTag = "_nor";
    private static final String tagHistoryTag = "_history";
    /**
     * Example: categoryLevel2 "12" and delType "1" give the keys "tag_list_12_1_history" and
     * "tag_list_12_1_nor".
     */
    private static final String tagDataTag = "tag_list_";

    /**
     * Field 0 of a stored value must equal this string; any other value makes the readers delete
     * the entry, so changing it drops every existing cache.
     */
    private static final String tagDataVer = "0.1";//数据格式 数据有效期加数据内容
    /**
     * Converted to milliseconds at use: 7 * 24 * 60 * 60 * 1000 = 604,800,000.
     */
    private static final int tagExpireDay = 7;//7天过期

    private TagCacheController() {}

    public static TagCacheController getInst() {
        return inst;
    }


    public void loadTagList(final String categoryLevel2, final String delType, final BbsGeneralCallback mCallback) {
        // Runs on its own thread, so a callback fired from the cache path runs on that worker
        // thread and not on the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<NewBbsTagGroupEntity> result = new ArrayList<>();
                int cacheCnt = 0;
                //第一个为历史标签，另外要展示
                for (int i = 0; i < 2; i++) {
                    // Pass 0 reads the history key and pass 1 the server key, so history groups
                    // always come first in result.
                    String loadTag = tagDataTag + categoryLevel2 + "_" + delType + (i == 0 ? tagHistoryTag : tagNorTag);
                    String cachedData = DataCacheUtil.getInst().getCachedData(loadTag);
                    if (!TextUtils.isEmpty(cachedData)) {
                        // Field 0 is the version, field 1 the save time in milliseconds, and each
                        // later field is one serialized group.
                        String[] temp = cachedData.split(",");
                        if (!TextUtils.equals(temp[0],tagDataVer)){//版本不一样，读升级
                            DataCacheUtil.getInst().removeCache(loadTag);
                        } else if (System.currentTimeMillis() - Long.parseLong(temp[1]) > (long) tagExpireDay * 24 * 60 * 60 * 1000) {//超过七天失效
                            DataCacheUtil.getInst().removeCache(loadTag);
                        } else {
                            //有缓存数据
                            if (i == 1) {
                                cacheCnt++;
                            }
                            if (temp.length < 3 || TextUtils.isEmpty(temp[2])){
                            } else {
                                for (int d = 2; d < temp.length; d++) {
                                    // A field that fails to deserialize yields null and is
                                    // skipped, not added.
                                    NewBbsTagGroupEntity obj = (NewBbsTagGroupEntity) ObjectStringUtil.String2Object(temp[d]);
                                    if (obj != null) {
                                        result.add(obj);
                                    }
                                }
                            }
                        }
                    }
                }
                //返回本地数据
                if (mCallback != null && result.size() > 0) {
                    // cacheCnt counts only a valid server ("_nor") entry. With the server groups
                    // cached the call ends here; with only the history cached the server is asked
                    // as well, and its groups follow the history.
                    if (cacheCnt > 0) {
                        mCallback.onGeneralCallback(0, 0, result);//第一个是最近使用的
                        return;
                    } else {
                        mCallback.onGeneralCallback(0, 0, result);
                    }
                }

                // Reached when the callback is null, when nothing valid was cached, or when only
                // the history entry was valid.
                loadTagListFromServer(categoryLevel2, delType, mCallback);
            }
        }).start();
    }


    private void loadTagListFromServer(final String categoryLevel2, final String delType, final BbsGeneralCallback callback) {
        final BbsApiGetThreadPublishTagList getPublishTagList = new BbsApiGetThreadPublishTagList(delType, categoryLevel2);
        FenrivoRequestClient.execute(getPublishTagList, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    final BbsApiGetThreadPublishTagList.BbsApiGetThreadPublishTagListResp resp = (BbsApiGetThreadPublishTagList.BbsApiGetThreadPublishTagListResp)response;
                    if (callback != null) {
                        // The second argument is 1 for server data and 0 for cached data; this
                        // call comes before the list is saved.
                        callback.onGeneralCallback(0, 1, resp.mList);
                    }
                    // A null or empty list is not cached and leads to a second callback, (-1, 0,
                    // null), after the (0, 1) one. A non-zero status fires no callback at all.
                    if (resp.mList != null && resp.mList.size()>0){
                        String saveTag = tagDataTag + categoryLevel2 + "_" + delType  + tagNorTag;
                        saveTagCache(tagDataVer,saveTag,resp.mList);
                    } else if (callback != null) {
                        callback.onGeneralCallback(-1, 0, null);
                    }
                }
            }
        });
    }



    /**
     * Synchronous read of the history entry only. It returns just field 2, because saveHistory
     * always stores a single group. It returns null when the entry is missing, empty, of another
     * version or expired, and it deletes the last two kinds.
     */
    public NewBbsTagGroupEntity loadHistoryTagList(String categoryLevel2, String delType){
        String loadTag = tagDataTag + categoryLevel2 + "_" + delType  + tagHistoryTag;
        String cachedData = DataCacheUtil.getInst().getCachedData(loadTag);
        if (!TextUtils.isEmpty(cachedData)){
            String[] temp = cachedData.split(",");
            if (!TextUtils.equals(temp[0],tagDataVer)){//版本不一样，读升级
                DataCacheUtil.getInst().removeCache(loadTag);
            } else if (System.currentTimeMillis()-Long.parseLong(temp[1]) > (long) tagExpireDay * 24 * 60 * 60 * 1000){//超过七天失效
                DataCacheUtil.getInst().removeCache(loadTag);
            } else {
                //有缓存数据
                if (temp.length < 3 || TextUtils.isEmpty(temp[2])){
                } else {
                    return (NewBbsTagGroupEntity) ObjectStringUtil.String2Object(temp[2]);
                }
            }
        }
        return null;
    }


    public void clearHistory(String categoryLevel2, String delType){
        String loadTag = tagDataTag + categoryLevel2 + "_" + delType  + tagHistoryTag;
        DataCacheUtil.getInst().removeCache(loadTag);
    }


    /**
     * Wraps the tags in one group named "history". Each save writes a new timestamp, so the 7 days
     * count from the latest save.
     */
    public void saveHistory(String categoryLevel2, String delType, List<NewBbsTagEntity> tagList){
        List<NewBbsTagGroupEntity> groupList = new ArrayList<>();
        NewBbsTagGroupEntity entity = new NewBbsTagGroupEntity();
        entity.setChildrenList(tagList);
        entity.setName("history");
        groupList.add(entity);
        String saveTag = tagDataTag + categoryLevel2 + "_" + delType  + tagHistoryTag;
        saveTagCache(tagDataVer,saveTag, groupList);
    }



    /**
     * With null data nothing is written. An empty list writes only the version and time; readers
     * accept that entry but return no groups from it.
     */
    private void saveTagCache(String tagDataVer, String saveTag, final List<NewBbsTagGroupEntity> data){
        if (data == null) return;
        String result = tagDataVer + "," + System.currentTimeMillis();
        for (int i=0;i<data.size();i++){
            result = result + ","  + ObjectStringUtil.Object2String(data.get(i));
        }
        DataCacheUtil.getInst().saveDataCache(saveTag,result);
    }

}
