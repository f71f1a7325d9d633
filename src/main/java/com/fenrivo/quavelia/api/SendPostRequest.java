/*
 * Posts a new thread with its forum, type, title, content, special value and optional tags. It
 * records from the answer whether a thread id came back.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发帖：分区 fid、类别 typeId 下用户 userId 的标题和内容（图片以 [attach]id[/attach] 写在内容里）；
 * 应答的 data.tid 为新帖的 id。
 */
public class SendPostRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appThread/sendPost";
    private final int mFid;
    private final int mUserId;
    private final String mTitle;
    private final int mTypeId;
    private final String mContent;
    private final int mSpecial;
    private final String mTags;
    /**
     * Stays false until parseResponse has run.
     */
    private boolean mStatus;

    public SendPostRequest(int fid, int userId, String title, int typeId, String content, int special, String tags) {
        // The base is built without a user id, and uid is sent as an explicit parameter.
        super(RELATIVE_URL);
        mFid = fid;
        mUserId = userId;
        mTitle = title;
        mTypeId = typeId;
        mContent = content;
        mSpecial = special;
        mTags = tags;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("fid", mFid);
        params.put("uid", mUserId);
        params.put("title", mTitle);
        params.put("typeid", mTypeId);
        params.put("content", mContent);
        params.put("special", mSpecial);
        // Tags are left out when null.
        if (mTags != null) {
            params.put("tags", mTags);
        }
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        // True only when data exists and its tid is positive. Both {"tid":0} and a missing data
        // field give false.
        mStatus = data != null && data.optInt("tid") > 0;
        return new ApiResponse<Boolean>(json, mStatus);
    }

    /**
     * Whether the server made the thread (its answer gave the new thread's id).
     */
    public boolean getStatus() {
        return mStatus;
    }
}
