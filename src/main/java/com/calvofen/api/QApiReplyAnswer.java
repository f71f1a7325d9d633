/*
 * Posts an answer to the question named by qid, with its text, phone permission and optional
 * address and attachment ids, then reads the id of the created answer from the data object.
 */
package com.calvofen.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交回答
 */
public class QApiReplyAnswer extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appQaPage/answer";
    private final String qId;
    private final String qContent;
    private final boolean allowTel;
    private final String mAddress;
    private final String mAttids;

    public QApiReplyAnswer(String qid, String content, boolean allowTel, String address, String attids) {
        super(DEFAULT_URL);
        qId = qid;
        qContent = content;
        this.allowTel = allowTel;
        mAddress = address;
        mAttids = attids;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("qid", qId);
        params.put("content", qContent);
        // The flag is sent in every request, as the text 1 or 0.
        if (allowTel) {
            params.put("allowTel", "1");
        } else {
            params.put("allowTel", "0");
        }
        // Attachment ids and address are left out when null or empty, whereas qid and content are
        // added without any check.
        if (!TextUtils.isEmpty(mAttids)) {
            params.put("attids", mAttids);
        }

        if (!TextUtils.isEmpty(mAddress)) {
            params.put("address", mAddress);
        }
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new QApiReplyAnswerReponse(jsonObject);
    }

    public class QApiReplyAnswerReponse extends FenrivoBasicResponse {

        public final String aid;

        public QApiReplyAnswerReponse(JSONObject json) throws JSONException {
            super(json);
            // The data object and its id are both required; if either is missing, JSONException
            // propagates out of the constructor.
            JSONObject  jsonObject = json.getJSONObject("data");
            aid = jsonObject.getString("id");
        }

    }
}
