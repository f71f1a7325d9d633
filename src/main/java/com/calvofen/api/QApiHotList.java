/*
 * Requests one page of hot question-and-answer entries by sending a page number to the hot-list
 * path, then turns the response's data object into a list of entries. The response class is an
 * inner, non-static class, so its parsing reads the enclosing request's page number when it
 * decides whether to copy the total into each entry.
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

/**
 * 热门推荐
 */
public class QApiHotList extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appQaPage/hotList";
    private final int mPageNo;

    public QApiHotList(int pageNo) {
        super(DEFAULT_URL);
        mPageNo = pageNo;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Adds pageNo on top of the parameters the base class supplies; it is the only value this
        // request contributes.
        HttpParams params = super.getRequestParams();
        params.put("pageNo", mPageNo);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new QApiHotListReponse(jsonObject);
    }

    public class QApiHotListReponse extends FenrivoBasicResponse {
        public int sTotal;
        public List<QaClassListEnity> sList;

        public QApiHotListReponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject jo = json.getJSONObject("data");
            try {
                // A missing total leaves sTotal at 0, and text that is not an integer, such as
                // "12a", is only logged and also leaves it at 0 instead of failing the response.
                if (jo.has("total")) {
                    sTotal = Integer.parseInt(jo.optString("total"));
                }
            } catch (Exception e) {
                Log.e("QuaveLia", QApiHotList.class.getSimpleName() + "-error:" + e.getMessage());
            }
            sList = new ArrayList();
            JSONArray jsonArray = jo.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                QaClassListEnity qaClassListEnity = QAClassEntityParser.parse(jsonObject);
                // Only page 1 copies the total into each entry; entries from page 2 onward keep
                // whatever count the parser gave them.
                if (mPageNo == 1) {
                    qaClassListEnity.setCount(sTotal);
                }

                sList.add(qaClassListEnity);
            }
        }
    }
}
