/*
 * Caches a single thread list under one fixed key in DataCacheUtil, stored as the version, the
 * save time and the serialized entries. It reads the list back on a new thread with a five-minute
 * lifetime. Instances hold no state, so every instance shares the same cached list.
 */
package bbs.cehome.controller;

import android.text.TextUtils;

import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import bbs.fenrivo.controller.DataCacheUtil;
import com.fenrivo.utils.BbsGeneralCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:帖子列表缓存
 */
public class MyThreadCacheController {
    private static final String blockDataVer="0.1";
    private static final String blockDataTag="post_thread_list_";
    public MyThreadCacheController(){

    }

    /**
     * 获取帖子列表本地缓存
     * @param mCallback
     */
    public void loadThread(final BbsGeneralCallback mCallback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<BbsHomeNewThreadEntity> datas= new ArrayList<BbsHomeNewThreadEntity>();
                String tag=blockDataTag;
                String cached= DataCacheUtil.getInst().getCachedData(tag);
                if (!TextUtils.isEmpty(cached)){
                    String[] parts=cached.split(",");
                    String ver=parts[0];
                    if (TextUtils.equals(ver,blockDataVer)){
                        //版本一致
                        String oldTimestampStr=parts[1];
                        long oldTs=Long.parseLong(oldTimestampStr);
                        long now=System.currentTimeMillis();
                        // 5*60*1000 = 300,000 ms; older entries are deleted and the load reports
                        // no data.
                        if (now-oldTs>5*60*1000){
                            //过期了
                            DataCacheUtil.getInst().removeCache(tag);
                        }else{
                            // A first entry that is empty, or the literal text "null", means no
                            // threads were stored.
                            if (parts.length>=3
                                    && !TextUtils.isEmpty(parts[2])
                                    && !TextUtils.equals("null",parts[2])){
                                for (int i=2;i<parts.length;i++){
                                        datas.add((BbsHomeNewThreadEntity)ObjectStringUtil.String2Object(parts[i]));
                                }
                            }
                        }
                    }else{
                        //版本不一致
                        DataCacheUtil.getInst().removeCache(tag);
                    }
                }

                // When a callback is given, it runs on this background thread, with null instead
                // of an empty list whenever nothing usable was cached.
                if (mCallback!=null){
                    mCallback.onGeneralCallback(0,0,datas.isEmpty()?null:datas);
                }
            }
        }).start();
    }

    /**
     * 保存帖子列表缓存
     * @param data
     */
    public void saveThreadCache(List<BbsHomeNewThreadEntity> data){
        // A null list leaves the old cache untouched. An empty list overwrites it with just the
        // version and time, which the next load reports as null.
        if (data==null){
            return;
        }
        String values=blockDataVer+","+ System.currentTimeMillis();
        for (int i=0;i<data.size();i++){
            String part2=","+ ObjectStringUtil.Object2String(data.get(i));
            values+=part2;
        }

        DataCacheUtil.getInst().saveDataCache(blockDataTag,values);
    }
}
