/*
 * Posts a reply to a comment under an answer, sending the answer id, the text and the target
 * comment id. It reads back the new comment's id and the target id from the data object, and both
 * keys are required.
 */
package com.calvofen.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络api，
 * 回复某条评论
 */

public class QApiCommentAnswer extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appQaPage/commentAnswer";

    private final String mToCommentId;

    private final String mAId;
    private final String mContent;

    /**
     * The argument order (aid, content, toCommentId) matches the parameter order but not the field
     * order; all three are Strings, so swapping two of them still compiles.
     */
    public QApiCommentAnswer(String aid, String content,String toCommentId) {
        super(DEFAULT_URL);
        mAId = aid;
        mContent = content;
        mToCommentId =toCommentId;
    }


    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("aid", mAId);
        params.put("content", mContent);
        params.put("toCommentId", mToCommentId);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new QApiCommentAnswerReponse(response);
    }


    public class QApiCommentAnswerReponse extends FenrivoBasicResponse {

        public final String id;
        public final String toCommentId;
        public QApiCommentAnswerReponse(JSONObject response) throws JSONException {
            super(response);
            JSONObject data = response.getJSONObject("data");

            id = data.getString("id");
            // The value is read from the key "toCommentid" with a lowercase i, not the
            // "toCommentId" spelling of the request; org.json keys are case-sensitive.
            toCommentId=data.getString("toCommentid");
        }
    }
}
