/*
 * Builds the request for one page of videos and turns the JSON reply into video entities. It
 * follows the same flow as the article request. Type and page number are added to the base
 * parameters. parseReponse delegates to the inner response class, which reads data.total and
 * data.list. Every InfoVideoListEntity is stamped with the parse time and the page's total count.
 */
package com.quavelia.cehomeinformation.api;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.InfoVideoListEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InforApiVideo extends BaseNewApiServer {
    /**
     * Uses the same endpoint path as the article request; only the type value sent and the fields
     * read from each item differ.
     */
    private static final String DEFAULT_URL = "/appNewsPage/getNewsPageList";
    private String mType;
    private int mPageIndex;

    public InforApiVideo(String type,int pageIndex) {
        super(DEFAULT_URL);
        mType=type;
        this.mPageIndex = pageIndex;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("type",mType);
        params.put("pageNo",mPageIndex);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new InforApiVideoResponse(response);
    }

    public  class InforApiVideoResponse extends FenrivoBasicResponse {

        public final List<InfoVideoListEntity> mList;
        public int mCount;

        /**
         * A missing "data" or "list", or any item without one of the seven string fields, throws
         * JSONException and discards the whole page.
         */
        public InforApiVideoResponse(JSONObject response) throws JSONException {
            super(response);
            JSONObject dataXml = response.getJSONObject("data");
            try {

                // A missing or non-numeric "total" makes parseInt throw. The catch only logs it,
                // leaving mCount at 0 for every entity.
                mCount = Integer.parseInt(dataXml.optString("total"));
            }catch (Exception e){
                 Log.e("QuaveLia", InforApiVideo.class.getName() + " json:" + e.getMessage());

            }
            JSONArray listXml = dataXml.getJSONArray("list");
            mList= new ArrayList<>();
            for (int i = 0; i < listXml.length(); i++) {
                JSONObject item = listXml.getJSONObject(i);
                InfoVideoListEntity entity = new InfoVideoListEntity();
                entity.setMVid(item.getString("id"));
                entity.setMTitle(item.getString("title"));
                entity.setMCouverImage(item.getString("coverImage"));
                entity.setMLink(item.getString("link"));
                entity.setMTimeLengthStr(item.getString("timeLengthStr"));
                entity.setMPublishTimeStr(item.getString("publishTimeStr"));
                entity.setMPlayNum(item.getString("playNum"));
                entity.setMDbCreateTime(System.currentTimeMillis());
                // Every entity of the page carries the same total, so any one of them can later
                // tell how many items exist in all.
                entity.setMCount(mCount);
                mList.add(entity);
            }
        }
    }
}
