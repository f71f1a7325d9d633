/*
 * Caches a brand's model lists in DataCacheUtil as two strings, keyed "model_list_" plus the brand
 * id plus "_hot" or "_nor". Each string holds the version, the save time, then the serialized
 * models. loadModel reads both strings on a new thread and reports each list through the callback,
 * with subStatus 0 for hot and 1 for all. Only when neither key holds a fresh, matching entry does
 * it call loadModelListFromServer. That method reports both server lists through dataBack and then
 * saves them with saveModelCache.
 */
package bbs.cehome.controller;

import android.text.TextUtils;

import bbs.cehome.api.BbsApiGetModelList;
import bbs.fenrivo.controller.DataCacheUtil;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.fenrivo.utils.BbsGeneralCallback;
import com.zalnevo.db.entity.Model;

import java.util.ArrayList;
import java.util.List;

public class ModelCacheController {
    private static ModelCacheController inst=new ModelCacheController();
    private ModelCacheController(){}
    public static ModelCacheController getInst(){
        return inst;
    }

    /**
     * A cached string whose first field differs is removed on load, so changing this value
     * discards every brand's stored lists.
     */
    private static final String modelDataVer="0.1";
    private static final String modelHotTag="_hot";
    private static final String modelNorTag="_nor";
    private static final String modelDataTag="model_list_";
    private static final int modelExpireDay=7;

    /**
     * 加载指定品牌id的型号
     * @param brandId
     * @param mCallback
     */
    public void loadModel(final String brandId,final BbsGeneralCallback mCallback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                //先读取热门，再读取全部
                boolean readed=false;
                // i is 0 for the hot key and 1 for the full key. It is passed as subStatus so the
                // caller can tell the two lists apart.
                for (int i=0;i<2;i++){
                    String tag=modelDataTag+brandId+((i==0)?modelHotTag:modelNorTag);
                    String cached=DataCacheUtil.getInst().getCachedData(tag);
                    if (!TextUtils.isEmpty(cached)){
                        String[] parts = cached.split(",");
                        String ver=parts[0];
                        if (TextUtils.equals(ver,modelDataVer)) {
                            //版本一致
                            String oldTimestampStr = parts[1];
                            long oldTs = Long.parseLong(oldTimestampStr);
                            long now = System.currentTimeMillis();
                            // 7*24*60*60*1000 = 604,800,000 ms stays within int range; a save time
                            // in the future gives a negative age and counts as fresh.
                            if (now - oldTs > modelExpireDay * 24 * 60 * 60 * 1000) {
                                //过期了
                                DataCacheUtil.getInst().removeCache(tag);
                            } else {
                                // One fresh list is enough to skip the server: if hot is cached
                                // but the full key is missing, only the hot list is delivered.
                                readed=true;
                                List<Model> modelList=new ArrayList<Model>();
                                for (int k=2;k<parts.length;k++){
                                    // Entries that deserialize to null are added as they are.
                                    modelList.add((Model)ObjectStringUtil.String2Object(parts[k]));
                                }
                                if (mCallback!=null){
                                    mCallback.onGeneralCallback(0,i,modelList);
                                }
                            }
                        }else{
                            //版本不一致
                            DataCacheUtil.getInst().removeCache(tag);
                        }
                    }else{
                        //缓存中不存在
                        if (i==0){
                            // A missing hot cache still answers with an empty list for subStatus
                            // 0. So when both keys are missing, the caller gets subStatus 0 twice:
                            // this empty list first, then the server's hot list.
                            if (mCallback!=null){
                                mCallback.onGeneralCallback(0,i,new ArrayList<Model>());
                            }
                        }

                    }
                }

                if (!readed){
                    loadModelListFromServer(brandId,mCallback);
                }
            }
        }).start();
    }
    /**
     * 从server加载指定品牌id的型号
     * @param mBrandId
     * @param mCallback
     */
    private void loadModelListFromServer(final String mBrandId,final BbsGeneralCallback mCallback) {
        FenrivoRequestClient.execute(new BbsApiGetModelList(mBrandId, "0"), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse resp) {
                // Only status 0 is acted on; with any other status the callback is not called.
                if(resp.mStatus == 0){
                    BbsApiGetModelList.BbsApiGetModelListReponse bbsApiGetModelListReponse = (BbsApiGetModelList.BbsApiGetModelListReponse)resp;

                    // The caller is answered before the lists are written to the cache.
                    dataBack(mCallback,bbsApiGetModelListReponse.mHotList,bbsApiGetModelListReponse.mList);
                    //存入缓存
                    String thotKey=modelDataTag+mBrandId+modelHotTag;
                    saveModelCache(modelDataVer, thotKey,bbsApiGetModelListReponse.mHotList);
                    String tnorKey=modelDataTag+mBrandId+modelNorTag;
                    saveModelCache(modelDataVer, tnorKey, bbsApiGetModelListReponse.mList);
                }
            }
        });
    }

    private void dataBack(BbsGeneralCallback mCallback, List<Model> list1, List<Model> list2){
        if (mCallback==null){
            return;
        }
        mCallback.onGeneralCallback(0,0,list1);
        mCallback.onGeneralCallback(0,1,list2);
    }

    private void saveModelCache(String ver,String key,List<Model> list){
        // Null or empty lists are not stored, so a brand with no hot models never gets a hot key.
        // Its later loads report an empty hot list and, if the full list is cached, skip the
        // server.
        if (list==null || list.size()==0){
            return;
        }
        String values=ver+","+ System.currentTimeMillis();
        for (Model model:list){
            String part2=","+ ObjectStringUtil.Object2String(model);
            values+=part2;
        }
        DataCacheUtil.getInst().saveDataCache(key,values);
    }
}
