/*
 * Requests one page of the user's messages by page number and builds a message entity from each
 * item of the returned list. Each entity carries the overall total read from the same response, so
 * every item of a page holds the same total.
 */
package com.calvofen.api;

import android.util.Log;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.QaMyMessageEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的消息对象
 */
public class QApiMyMessage extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appQaPage/myMessages";
    private final int mPageNo;

    public QApiMyMessage(int pageNo) {
        super(DEFAULT_URL);
        mPageNo = pageNo;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // The page number set in the constructor is added to the base parameters; nothing else is
        // sent.
        params.put("pageNo", mPageNo);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new QApiMyMessageReponse(jsonObject);
    }

    public class QApiMyMessageReponse extends FenrivoBasicResponse {
        public int total;
        public final List<QaMyMessageEntity> mList;

        public QApiMyMessageReponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject jo = jsonObject.getJSONObject("data");
            try {
                // Total stays 0 when the key is absent or its text does not parse as an integer;
                // the failure is only logged, so the list is still read.
                if (jo.has("total")) {
                    total = Integer.parseInt(jo.optString("total"));
                }
            } catch (Exception e) {
                Log.e("QuaveLia", QApiMyMessage.class.getSimpleName() + "-error:" + e.getMessage());
            }
            mList = new ArrayList();
            // Unlike total, the list and every field read below are required: getJSONArray and
            // getString throw JSONException on a missing key, which aborts the whole response.
            JSONArray jsonArray = jo.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                QaMyMessageEntity entity = new QaMyMessageEntity();
                entity.setUid(jsonObject2.getString("uid"));
                entity.setUsername(jsonObject2.getString("username"));
                entity.setAppurl(jsonObject2.getString("appUrl"));
                entity.setAvatar(jsonObject2.getString("avatar"));
                entity.setQuesSubject(jsonObject2.getString("quesSubject"));
                entity.setAnsContent(jsonObject2.getString("ansContent"));
                entity.setDatelineStr(jsonObject2.getString("datelineStr"));
                // Total must be parsed before the loop, since each entity copies it; with the
                // parse failing, every entity gets 0.
                entity.setTotal(total);
                // The creation time is read per item while parsing, so items of one page can
                // differ by a few milliseconds.
                entity.setDbCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
