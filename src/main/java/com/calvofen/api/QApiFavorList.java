/*
 * Loads one page of a user's favourite questions. It sends an optional userId and the page number.
 * The response parses "total" first, then maps each list item through QAClassEntityParser. Only
 * rows from page 1 receive the total, and "list" itself is required.
 */
package com.calvofen.api;

import android.text.TextUtils;
import android.util.Log;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.QaClassListEnity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络api，
 * 获取收藏列表
 */

public class QApiFavorList extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appQaPage/userCollectors";

    private final String mUserId;
    private final int mPageNo;
    public QApiFavorList(String userId, int pageNo) {
        super(DEFAULT_URL);
        mUserId = userId;
        mPageNo = pageNo;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();

        // A null or empty user id sends no userId key at all.
        if(!TextUtils.isEmpty(mUserId)){
            params.put("userId", mUserId);
        }
        params.put("pageNo", mPageNo);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new QApiFavorListReponse(response);
    }

    public class QApiFavorListReponse extends FenrivoBasicResponse {
        /**
         * Stays 0 when "total" is missing or not an integer; the exception is only logged.
         */
        public int sTotal;
        public final List<QaClassListEnity> sList;
        public QApiFavorListReponse(JSONObject response) throws JSONException {
            super(response);
            JSONObject data = response.getJSONObject("data");


            try {
                if (data.has("total")) {
                    String total = data.optString("total");
                    sTotal = Integer.parseInt(total);
                }

            } catch (Exception e) {
                Log.e("QuaveLia", QApiFavorList.class.getSimpleName() + "-error:" + e.getMessage());
            }
            sList = new ArrayList<>();
            // Unlike types or total, "list" has no has() check, so a reply without it throws
            // JSONException.
            JSONArray jsonArray = data.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                QaClassListEnity entity = QAClassEntityParser.parse(jsonArray.getJSONObject(i));
                // Only the first page's rows carry the total; rows from later pages keep the
                // entity's default count.
                if (mPageNo == 1) {
                    entity.setCount(sTotal);
                }
                sList.add(entity);
            }
        }
    }
}
