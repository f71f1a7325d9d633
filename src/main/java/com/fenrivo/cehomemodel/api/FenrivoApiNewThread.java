/*
 * Fetches one page of the community home feed from "/appBbsPage/index" and turns the JSON reply
 * into typed lists for banners, choice items, top threads and new threads. The constructor stores
 * the page number, getRequestParams sends it with a fixed page size of 10, and parseReponse passes
 * the raw JSON to the inner response class, which reads everything under "data". That inner class
 * reads mPage from its enclosing instance, so a response only exists through an instance of this
 * class. Parsing page 1 also calls BbsBasicThreadEntity.setCreateTime().
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.entity.BbsHomeChoiceThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBannerEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeTopThreadEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区首页信息接口
 */
public class FenrivoApiNewThread extends BaseNewApiServer {
    /**
     * Non-static inner class: it needs the enclosing FenrivoApiNewThread to read mPage at the end
     * of its constructor.
     */
    public class InfoApiNewThreadResponse extends FenrivoBasicResponse {
        /**
         * 最新文章数量
         */
        public int mTotal;
        /**
         * 轮播图
         */
        public final List<BbsBannerEntity> mBannerList;
        /**
         * 精选文章
         */
        public final List<BbsHomeTopThreadEntity> mTopThreadList;
        /**
         * 最新文章
         */
        public final List<BbsHomeNewThreadEntity> mNewThreadList;
        /**
         * 精选话题所有项目
         */
        public final List<BbsHomeNewThreadEntity> mChoiceList;

        public InfoApiNewThreadResponse(JSONObject response) throws JSONException {
            super(response);
            JSONObject data = response.getJSONObject("data");
            //获得新话题总数
            try {
                // optString gives "" for a missing key, so parseInt throws and the catch logs it,
                // leaving mTotal at 0; "threadTotal":"37" gives 37, while an absent or non-numeric
                // value gives 0 without failing the parse.
                mTotal = Integer.parseInt(data.optString("threadTotal"));
            } catch (Exception e) {
                Log.e("QuaveLia", FenrivoApiNewThread.class.getName() + " " + "json:" + e.getMessage());
            }
            mBannerList = new ArrayList<>();
            mTopThreadList = new ArrayList<>();
            mNewThreadList = new ArrayList<>();
            mChoiceList = new ArrayList<>();
            //轮播图
            if (data.has("topBannerList")) {
                // getString throws JSONException when "pic" or "link" is missing, which aborts the
                // whole response, not just that banner.
                JSONArray bannerArray = data.getJSONArray("topBannerList");
                for (int i = 0; i < bannerArray.length(); i++) {
                    JSONObject bannerJson = bannerArray.getJSONObject(i);
                    BbsBannerEntity bannerEntity = new BbsBannerEntity();
                    bannerEntity.setImageUrl(bannerJson.getString("pic"));
                    bannerEntity.setLink(bannerJson.getString("link"));
                    mBannerList.add(bannerEntity);
                }
            }
            //精选话题
            if (data.has("choiceList")) {
                JSONArray bannerArray = data.getJSONArray("choiceList");
                // Choice items are gathered into a temporary list first, because they are stored
                // together rather than one entity per item.
                List<BbsHomeChoiceThreadEntity> choiceList=new ArrayList<>();
                for (int i = 0; i < bannerArray.length(); i++) {
                    JSONObject bannerJson = bannerArray.getJSONObject(i);
                    BbsHomeChoiceThreadEntity bannerEntity = new BbsHomeChoiceThreadEntity();
                    bannerEntity.setPic(bannerJson.getString("pic"));
                    bannerEntity.setLink(bannerJson.getString("link"));
                    choiceList.add(bannerEntity);

                }
                // With at least one choice item, the whole list is boxed into one string on a
                // single wrapper entity, so mChoiceList ends up with zero or one entry; three
                // items in "choiceList" still give one wrapper of item type 1.
                if(!choiceList.isEmpty()){
                    String choiceListStr = BbsHomeChoiceThreadEntity.boxing(choiceList);
                    BbsHomeNewThreadEntity choiceThreadEntity=new BbsHomeNewThreadEntity();
                    choiceThreadEntity.setChoiceListStr(choiceListStr);
                    choiceThreadEntity.setDbCreateTime(System.currentTimeMillis());
                    choiceThreadEntity.setItemType(1);
                    mChoiceList.add(choiceThreadEntity);
                }
            }

            //社区成长
            if (data.has("topList")) {
                JSONArray bannerArray = data.getJSONArray("topList");
                for (int i = 0; i < bannerArray.length(); i++) {
                    JSONObject bannerJson = bannerArray.getJSONObject(i);
                    BbsHomeTopThreadEntity topThreadEntity = new BbsHomeTopThreadEntity();
                    topThreadEntity.setTitle(bannerJson.getString("title"));
                    topThreadEntity.setLink(bannerJson.getString("link"));
                    topThreadEntity.setItemType(0);
                    mTopThreadList.add(topThreadEntity);
                }
            }
            //最新文章
            JSONArray bannerArray = data.getJSONArray("threadList");
            for (int i = 0; i < bannerArray.length(); i++) {
                JSONObject bannerJson = bannerArray.getJSONObject(i);
                // Each element's field mapping is left to BbsNewThreadParser.parse.
                mNewThreadList.add(BbsNewThreadParser.parse(bannerJson));
            }
            //如果第一页刷新，则把dbCreateTime设置为最新阅读的页面
            if (mPage == 1) {
                BbsBasicThreadEntity.setCreateTime();
            }
        }
    }

    private final int mPage;
    private static final String RELATIVE_URL = "/appBbsPage/index";

    public FenrivoApiNewThread(int page) {
        super(RELATIVE_URL);
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // The page is sent as a string, while pageSize is put as the int 10.
        params.put("page", Integer.toString(mPage));
        params.put("pageSize", 10);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new InfoApiNewThreadResponse(response);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }


}
