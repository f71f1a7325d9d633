/*
 * Posts a reply to a thread and turns the answer into a PostReplyResult holding the return code
 * and the new post's id.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.model.entity.PostReplyResult;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回帖：用户 userId 回复帖子 threadId，message 为回复的 HTML；repquote 为引用的楼层（0 为不引用）。
 */
public class PostReplyApi extends BbsRecord {
    private static final String RELATIVE_URL = "/appThread/reply";
    private final int mThreadId;
    private final int mUserId;
    private final String mMessage;
    private final int mQuote;

    public PostReplyApi(int threadId, int userId, String message, int quote) {
        // The base is built without a user id, and the uid is added as an explicit parameter
        // below.
        super(RELATIVE_URL);
        mThreadId = threadId;
        mUserId = userId;
        mMessage = message;
        mQuote = quote;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("tid", mThreadId);
        params.put("uid", mUserId);
        params.put("message", mMessage);
        params.put("repquote", mQuote);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        // ret is read with getInt, so an answer without it fails the parse. pid is 0 when data is
        // absent or lacks it, so {"ret":0} gives pid 0.
        return new ApiResponse<PostReplyResult>(json, new PostReplyResult(json.getInt("ret"),
                data == null ? 0 : data.optInt("pid")));
    }
}
