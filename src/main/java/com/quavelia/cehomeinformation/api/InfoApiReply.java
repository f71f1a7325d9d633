package com.quavelia.cehomeinformation.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a comment to "/appNewsPage/saveNewsCommentList" with seven form fields, all taken
 * unchanged from the constructor. The reply is wrapped in InfoApiReplyResponse, which exposes the
 * response's data array. Unlike InfoAddShare, no field is left out when it is empty.
 */
public class InfoApiReply extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appNewsPage/saveNewsCommentList";
    private final String mType;
    private final String mId;
    private final String mUserId;
    private final String mUserName;
    private final String mPortrait;
    private final String mContent;
    private final String mCommentId;

    /**
     * Arguments are stored as given, and getRequestParams sends each one, null or empty ones
     * included.
     */
    public InfoApiReply(String type, String id, String userId, String userName, String portrait, String content, String commentId) {
        super(DEFAULT_URL);
        this.mType = type;
        this.mId = id;
        this.mUserId = userId;
        this.mUserName = userName;
        this.mPortrait = portrait;
        this.mContent = content;
        this.mCommentId = commentId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("type", mType);
        params.put("id", mId);
        params.put("userId", mUserId);
        // The key is lowercase "username", while "userId" keeps a capital I.
        params.put("username", mUserName);
        params.put("portrait", mPortrait);
        params.put("content", mContent);
        // The commentId is sent as its own key, separate from the "id" above.
        params.put("commentId", mCommentId);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject reponse) throws JSONException {
        return new InfoApiReplyResponse(reponse);
    }

    public class InfoApiReplyResponse extends FenrivoBasicResponse {

        public final JSONArray mArray;

        /**
         * getJSONArray throws JSONException when "data" is absent or is not a JSON array, so an
         * object or null in that field fails the parse. The array is kept as-is, with no
         * conversion into entities.
         */
        public InfoApiReplyResponse(JSONObject result) throws JSONException {
            super(result);
            this.mArray = result.getJSONArray("data");
        }
    }
}
