/*
 * Sends a delete-comment request to "/appNewsPage/removeNewsComment" and wraps the reply in
 * InfoApiDeleteReplyResponse. That response class pulls the echoed id out of the reply's data
 * object.
 */
package com.quavelia.cehomeinformation.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiDeleteReply extends BaseNewApiServer {
    private final String mType;
    private final String mCommentId;
    private final String mUserId;
    private static final String DEFAULT_URL = "/appNewsPage/removeNewsComment";

    public InfoApiDeleteReply(String type, String commentId, String userId) {
        super(DEFAULT_URL);
        this.mType = type;
        this.mCommentId = commentId;
        this.mUserId = userId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("type", mType);
        // The comment id travels under the key "id", not "commentId".
        params.put("id", mCommentId);
        params.put("userId", mUserId);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject reponse) throws JSONException {
        return new InfoApiDeleteReplyResponse(reponse);
    }

    public class InfoApiDeleteReplyResponse extends FenrivoBasicResponse {

        public final String sId;

        /**
         * getJSONObject and getString throw JSONException if "data" is missing or not an object,
         * or if it has no "id". For example, {"data":{"id":"7"}} gives sId "7".
         */
        public InfoApiDeleteReplyResponse(JSONObject reponse) throws JSONException {
            super(reponse);
            this.sId = reponse.getJSONObject("data").getString("id");
        }
    }
}
