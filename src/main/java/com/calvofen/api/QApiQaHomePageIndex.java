/*
 * Loads the latest entries of the question-and-answer home page for a given page number and turns
 * each item into an entry stamped with the total count.
 */
package com.calvofen.api;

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

public class QApiQaHomePageIndex extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appQaPage/index";
    private final int mPageNo;

    public QApiQaHomePageIndex(int pageNo) {
        super(DEFAULT_URL);
        mPageNo = pageNo;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("pageNo", mPageNo);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new QApiQaHomePageIndexReponse(jsonObject);
    }

    public class QApiQaHomePageIndexReponse extends FenrivoBasicResponse {

        public int mCount;
        public final List<QaClassListEnity> mList;

        public QApiQaHomePageIndexReponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject jo = json.getJSONObject("data");
            // A missing or non-numeric total leaves mCount at 0 and is only logged, so every entry
            // is then stamped with 0.
            try {
                if(jo.has("total"))
                    mCount = Integer.parseInt(jo.optString("total"));
            } catch (Exception e) {
                Log.e("QuaveLia",  QApiQaHomePageIndex.class.getSimpleName()+ "-error:" + e.getMessage());
            }

            mList = new ArrayList();
            // Items come from the latest array here, not from list; a response without it throws
            // JSONException.
            JSONArray jsonArray = jo.getJSONArray("latest");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                QaClassListEnity qaClassListEnity = QAClassEntityParser.parse(jsonObject);
                // Unlike the hot list, the count is set on entries of every page, not only page 1,
                // and the page number is not read during parsing.
                qaClassListEnity.setCount(mCount);

                mList.add(qaClassListEnity);
            }
        }
    }
}
