/*
 * Follows or unfollows a question. It sends the question id and adds cancel=1 only when the follow
 * type is the string "cancel". The response reads back a single display string from the data
 * object.
 */
package com.calvofen.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络api，
 * 关注/取消关注问题
 */

public class QApiFollowQuestion extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appQaPage/followQuestion";


    private final String mId;


    private final String mFollowType;

    public QApiFollowQuestion(String id, String followType) {
        super(DEFAULT_URL);
        mId = id;
        mFollowType = followType;
    }


    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("id", mId);
        // Only the exact string "cancel" unfollows; any other value, including null, sends the id
        // alone and so asks to follow.
        if ("cancel".equals(mFollowType)) {
            params.put("cancel", "1");
        }
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new QApiFollowQuestionReponse(response);
    }



    public class QApiFollowQuestionReponse extends FenrivoBasicResponse {

        public String followStr;

        public QApiFollowQuestionReponse(JSONObject response) throws JSONException {

            super(response);
            JSONObject data = response.getJSONObject("data");
            // Read from the key "followsStr", with an s after follow; the request fails to parse
            // if that key is missing.
            followStr = data.getString("followsStr");

        }
    }
}
