/*
 * Keeps each block's forum tag groups in DataCacheUtil under "forumtag_list_" plus the block id,
 * stored as one comma-joined string: the format version, the save time in milliseconds, then one
 * serialized entry per group. loadTagList reads that string on a new thread and either answers
 * from it or passes the work to loadForumTagListFromServer. When the server call succeeds,
 * saveForumTagCache writes the result back before the callback receives it. getTagByName builds on
 * loadTagList and picks one group out of the returned list.
 */
package bbs.cehome.controller;

import android.text.TextUtils;

import bbs.cehome.api.BbsApiGetForumTagList;
import bbs.fenrivo.entity.NewBbsTagGroupEntity;
import bbs.fenrivo.controller.DataCacheUtil;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.fenrivo.utils.BbsGeneralCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:数据缓存
 */
public class ForumTagCacheController {
    private static ForumTagCacheController inst=new ForumTagCacheController();
    /**
     * Stored as the first field of the string; a cached string with any other version is deleted
     * on load, so changing this value drops every block's old cache.
     */
    private static final String tagDataVer="0.2";
    private static final String tagDataTag="forumtag_list_";
    /**
     * Seven days: 7*24*60*60*1000 = 604,800,000 ms, which still fits in an int.
     */
    private static final int tagExpireDay=7;
    private ForumTagCacheController(){

    }
    public static ForumTagCacheController getInst(){
        return inst;
    }

    /**
     * 加载tag缓存
     * @param blockId
     * @param mCallback
     */
    public void loadTagList(final String blockId, final BbsGeneralCallback mCallback){
        // Reading and parsing the cache happen off the calling thread, so a cache hit calls back
        // on this new thread rather than the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<NewBbsTagGroupEntity> datas= new ArrayList<NewBbsTagGroupEntity>();
                String cached= DataCacheUtil.getInst().getCachedData(tagDataTag+blockId);
                if (!TextUtils.isEmpty(cached)){
                    // An entry must contain no comma for this split to recover it. String.split
                    // also drops trailing empty fields, so a value saved from an empty list,
                    // "0.2,<time>", yields just two parts.
                    String[] parts=cached.split(",");
                    String ver=parts[0];
                    if (TextUtils.equals(ver,tagDataVer)){
                        //版本一致
                        String oldTimestampStr=parts[1];
                        long oldTs=Long.parseLong(oldTimestampStr);
                        long now=System.currentTimeMillis();
                        // A save time later than now gives a negative age, which counts as fresh.
                        if (now-oldTs>tagExpireDay*24*60*60*1000){
                            //过期了
                            DataCacheUtil.getInst().removeCache(tagDataTag+blockId);
                        }else{
                            // With only two parts there is no data, so datas stays empty and the
                            // server is asked instead.
                            if (parts.length>=3 && !TextUtils.isEmpty(parts[2])){
                                for (int i=2;i<parts.length;i++){
                                    NewBbsTagGroupEntity entity=(NewBbsTagGroupEntity)ObjectStringUtil.String2Object(parts[i]);
                                    // Entries that fail to deserialize into a group are skipped
                                    // rather than added as null.
                                    if (entity!=null){
                                        datas.add(entity);
                                    }
                                }
                            }
                        }
                    }else{
                        //版本不一致
                        DataCacheUtil.getInst().removeCache(tagDataTag+blockId);
                    }
                }
                // Only a non-empty cached list is answered locally. An empty, stale, mismatched or
                // missing cache goes to the server. A call with a null callback also goes to the
                // server, and then it only refreshes the cache.
                if (mCallback!=null && datas.size()>0){
                    mCallback.onGeneralCallback(0,0,datas);
                }else{
                    //从服务器获取
                    loadForumTagListFromServer(blockId,mCallback);
                }
            }
        }).start();
    }

    /**
     * 从server中获取tag列表
     * @param mCallback
     */
    private void loadForumTagListFromServer(final String blockId,final BbsGeneralCallback mCallback){
        BbsApiGetForumTagList api=new BbsApiGetForumTagList(blockId);
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse resp) {
                // Status 0 is success: the list is cached first, then passed on with status 0. Any
                // other status passes status 1 with the server message.
                if (resp.mStatus==0){
                    saveForumTagCache(tagDataVer,tagDataTag+blockId,((BbsApiGetForumTagList.GetForumTagListResp)resp).mList);
                    if (mCallback!=null){
                        mCallback.onGeneralCallback(0,0,((BbsApiGetForumTagList.GetForumTagListResp)resp).mList);
                    }
                }else{
                    if (mCallback!=null){
                        mCallback.onGeneralCallback(1,0,resp.mMsg);
                    }
                }
            }
        });
    }
    /**
     * 保存帖子分类缓存
     * @param ver
     * @param key
     */
    private void saveForumTagCache(String ver,String key,List<NewBbsTagGroupEntity> list){
        // A null list stores nothing. An empty list stores just the version and time, which the
        // next load treats as no data.
        if (list==null){
            return;
        }
        // Builds "ver,time,entry,entry..." by concatenation in list order, the same order the
        // loader reads back from index 2.
        String values=ver+","+System.currentTimeMillis();
        for (int i=0;i<list.size();i++){
            String part2=","+ ObjectStringUtil.Object2String(list.get(i));
            values+=part2;
        }
        DataCacheUtil.getInst().saveDataCache(key,values);
    }

    /**
     * Finds the first group whose name equals name: returns its children when it has any, otherwise
     * the group itself. Reports status 1 with null when nothing matches or loading fails.
     */
    public void getTagByName(String blockId,final String name,final BbsGeneralCallback mCallback){


        loadTagList(blockId, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int status, int subStatus, Object object) {
                // Any non-zero status from loadTagList, together with its server message, is
                // turned into status 1 with null below.
                if (status==0){
                    List<NewBbsTagGroupEntity> list = new ArrayList<NewBbsTagGroupEntity>();
                    // On status 0, loadTagList passes a List of tag groups, either from the cache
                    // or from the server response; it is copied before the scan.
                    list.addAll((List<NewBbsTagGroupEntity>) object);
                    for (int i=0;i<list.size();i++){
                        // The scan stops at the first name match; TextUtils.equals lets a null
                        // name match a group whose name is also null.
                        if (TextUtils.equals(list.get(i).getName(),name) && (list.get(i).getChildrenList() != null && !list.get(i).getChildrenList().isEmpty())){
                            if (mCallback!=null){
                                mCallback.onGeneralCallback(0,0,list.get(i).getChildrenList());
                            }
                            return;
                        }else if (TextUtils.equals(list.get(i).getName(),name)){
                            if (mCallback!=null){
                                mCallback.onGeneralCallback(0,0,list.get(i));
                            }
                            return;
                        }
                    }

                }

                if (mCallback!=null){
                    mCallback.onGeneralCallback(1,0,null);
                }
            }
        });
    }
}
