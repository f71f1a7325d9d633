/*
 * Builds the request for one page of news articles and turns the JSON reply into article entities.
 * The request sends the type and page number on top of the base server's parameters. parseReponse
 * hands the reply to the inner response class. That class reads data.total and data.list into
 * InfoAritcleEntity objects. Each entity is stamped with the parse time and the total count, which
 * the list fragment later uses to judge cache age and the end of paging.
 */
package com.quavelia.cehomeinformation.api;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.InfoAritcleEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InforApiAritcle extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appNewsPage/getNewsPageList";

    private String mType;
    private int mPageIndex;

    public InforApiAritcle(String type,int pageIndex) {
        super(DEFAULT_URL);
        this.mType = type;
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
        return new InforApiAritcleResponse(response);
    }

    /**
     * Non-static inner class, so each response keeps a reference to the request object that
     * created it.
     */
    public  class InforApiAritcleResponse extends FenrivoBasicResponse {

        public final List<InfoAritcleEntity> mList;
        public int mCount ;

        /**
         * A missing "data" object or "list" array throws JSONException to the caller. So does any
         * item that lacks one of the string fields, which drops the whole page rather than just
         * that item.
         */
        public InforApiAritcleResponse(JSONObject response) throws JSONException {
            super(response);
            JSONObject dataXml = response.getJSONObject("data");
            try {
                // optString gives a string even when "total" is absent. parseInt then throws on a
                // missing or non-numeric value. The exception is only logged, so mCount stays 0.
                mCount = Integer.parseInt(dataXml.optString("total"));
            }catch (Exception e){
                Log.e("QuaveLia", InforApiAritcle.class.getName() + " json:" + e.getMessage());
            }
            JSONArray listXml = dataXml.getJSONArray("list");
            mList= new ArrayList<>();
            for (int i = 0; i < listXml.length(); i++) {
                JSONObject item = listXml.getJSONObject(i);
                InfoAritcleEntity entity = new InfoAritcleEntity();
                entity.setMArictleId(item.getString("id"));
                entity.setMTitle(item.getString("title"));
                entity.setMLink(item.getString("link"));
                entity.setMShareCount(item.getString("shareCount"));
                entity.setMImage(item.getString("image"));
                entity.setMIsOriginal(item.getString("is_original"));
                entity.setMWriter(item.getString("writer"));
                entity.setMPublishTime(item.getString("publicTime"));
                entity.setMDbCreateTime(System.currentTimeMillis());
                entity.setMCount(mCount);
                mList.add(entity);
            }
        }
    }
}
