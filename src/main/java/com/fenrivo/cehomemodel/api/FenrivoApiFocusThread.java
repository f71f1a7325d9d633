/*
 * Requests the followed-tags thread feed for one page and turns the JSON reply into a list of
 * thread entities. getRequestParams adds page, rtype and surl to the base parameters. parseReponse
 * hands the reply to the inner response class, which reads data.count into mTotal and
 * data.one.threadList into normal-thread entities. On page 1 a single extra FOCUS_MODEL entity
 * holding the tags array is put at the front of the list. The response is a non-static inner class
 * because it reads the outer mPage.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeFoucsThreadEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注模型Api标签帖子
 */
public class FenrivoApiFocusThread extends BaseNewApiServer {
    final private static String RELATIVE_URL = "/superman/bbsapi";
    
    /**
     * The page number is sent to the server and checked again while parsing, where a value of 1
     * adds the page-one extras.
     */
    private final int mPage;

    public FenrivoApiFocusThread(int page) {
        super(RELATIVE_URL);
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("page", Integer.toString(mPage));
        params.put("rtype", "cone");
        params.put("surl", "/tag/userFollowTag");
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new InfoApiFocusThreadResponse(response);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class InfoApiFocusThreadResponse extends FenrivoBasicResponse{

        public final List<BbsHomeFoucsThreadEntity> mFocusThreadList;

        public int mTotal;

        public InfoApiFocusThreadResponse(JSONObject response) throws JSONException {
            super(response);

            // A reply without a data or one object throws JSONException out of the constructor, so
            // no list is built.
            JSONObject one = response.getJSONObject("data").getJSONObject("one");
            try {
                // optString returns an empty string when count is absent, so parseInt throws and
                // the catch logs the error; mTotal then stays at its default of 0.
                mTotal = Integer.parseInt(response.getJSONObject("data").optString("count"));
            } catch (Exception e) {
                Log.e("QuaveLia", FenrivoApiFocusThread.class.getName()+" json:" + e.getMessage());
            }

            mFocusThreadList = new ArrayList<>();

            JSONArray threadArray = one.getJSONArray("threadList");
            for (int i=0; i<threadArray.length(); i++) {
                JSONObject thread = threadArray.getJSONObject(i);

                BbsHomeFoucsThreadEntity entity =  new  BbsHomeFoucsThreadEntity();

                entity.setTid(thread.getString("tid"));
                entity.setTitle(thread.getString("title"));
                entity.setSummary(thread.getString("summary"));
                entity.setItemType(BbsBasicThreadEntity.ITEM_TYPE.NORMAL_THREAD);
                JSONArray threadImages = thread.getJSONArray("images");

                // imageSize holds the full count from the server, but only the first three images
                // are stored; with five images, imageSize is 5 and only slots 1 to 3 are filled.
                entity.setImageSize(threadImages.length());
                for (int i1 = 0; i1< threadImages.length(); i1++){
                    JSONObject image = threadImages.getJSONObject(i1);
                    switch (i1){
                        case 0:
                            entity.setImage1(image.getString("img"));
                            entity.setType1(image.getString("type"));
                            break;
                        case 1:
                            entity.setImage2(image.getString("img"));
                            entity.setType2(image.getString("type"));
                            break;
                        case 2:
                            entity.setImage3(image.getString("img"));
                            entity.setType3(image.getString("type"));
                            break;
                    }
                }
                // Every field below is read with getString or getJSONArray, so a single thread
                // missing any of these keys throws and fails the whole page.
                entity.setDateLineStr(thread.getString("datelineStr"));
                entity.setViews(thread.getString("views"));
                entity.setReplies(thread.getString("replies"));
                entity.setPraise(thread.getString("praise"));
                entity.setIsPraise(thread.getString("isPraise"));
                entity.setShare(thread.getString("share"));
                entity.setUid(thread.getString("uid"));
                entity.setUserName(thread.getString("username"));
                entity.setAvatar(thread.getString("avatar"));
                entity.setLv(thread.getString("lv"));
                entity.setStamp(thread.getString("stamp"));
                //生成JSONArray之后应该转化为字符串在保存
                entity.setHonor(thread.getJSONArray("honor").toString());
                entity.setThreadUrl(thread.getString("threadUrl"));
                // Each entity is stamped with the parse time in epoch milliseconds.
                entity.setDbCreateTime(System.currentTimeMillis());

                entity.setDavColor(thread.getString("davColor"));
                entity.setDavImg(thread.getString("davImg"));
                entity.setDavName(thread.getString("davName"));
                //生成JSONArray之后应该转化为字符串在保存
                entity.setTag(thread.getJSONArray("tag").toString());

                // Runs once for each thread on page 1, and not at all when page 1 has no threads.
                if (mPage == 1) {
                    BbsBasicThreadEntity.setCreateTime();
                }

                mFocusThreadList.add(entity);
            }

            // The tag header is added only on page 1 and only when tags is non-empty; only its
            // item type and tag string are set, and index 0 places it ahead of all threads.
            if (mPage == 1){
                JSONArray model = one.getJSONArray("tags");
                if (model.length()>0){
                    BbsHomeFoucsThreadEntity  modelEntity=new BbsHomeFoucsThreadEntity();
                    modelEntity.setItemType(BbsBasicThreadEntity.ITEM_TYPE.FOCUS_MODEL);
                    //生成JSONArray之后应该转化为字符串在保存
                    modelEntity.setTag(model.toString());
                    mFocusThreadList.add(0, modelEntity);
                }
            }

        }


    }
}
