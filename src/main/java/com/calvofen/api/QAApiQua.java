/*
 * Requests one page of a user's questions from /appQaPage/userQuestions, sending pageNo and, when
 * given, uid. QAApiQueApiRespones reads data.total and data.list. It hands each item to
 * QAClassEntityParser.parse and stamps the total on the result.
 */
package com.calvofen.api;

import android.text.TextUtils;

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
 * 提问列表：the questions one user asked, a page at a time (the signed-in user's own without a
 * uid). Items are parsed like the other question lists.
 */
public class QAApiQua extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appQaPage/userQuestions";
    private final String mUid;
    private final int mPageNo;

    public QAApiQua(int pageNo) {
        // Passes a null uid, so no uid parameter is sent.
        this(null, pageNo);
    }

    public QAApiQua(String uid, int pageNo) {
        super(DEFAULT_URL);
        mUid = uid;
        mPageNo = pageNo;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // Both null and empty uid omit the parameter.
        if (!TextUtils.isEmpty(mUid)) {
            params.put("uid", mUid);
        }
        params.put("pageNo", mPageNo);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new QAApiQueApiRespones(response);
    }

    public class QAApiQueApiRespones extends FenrivoBasicResponse {
        public final List<QaClassListEnity> mList = new ArrayList<>();
        public int mCount;

        public QAApiQueApiRespones(JSONObject json) throws JSONException {
            super(json);
            JSONObject data = json.getJSONObject("data");
            // total defaults to 0. A missing "data" or "list" throws JSONException and fails the
            // whole page.
            mCount = data.optInt("total");
            JSONArray list = data.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                QaClassListEnity entity = QAClassEntityParser.parse(list.getJSONObject(i));
                // Every question on the page gets the same total.
                entity.setCount(mCount);
                mList.add(entity);
            }
        }
    }
}
