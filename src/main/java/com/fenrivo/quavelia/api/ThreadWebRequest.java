/*
 * Fetches what the thread detail page needs for one thread and viewer, and maps it to a
 * ThreadWebEntity keyed by the requested thread id rather than any id in the answer.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.ThreadWebEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子详情页的信息：标题、分享内容、全部楼层和只看楼主的网页地址与页数、看的人是否已收藏。
 * pageSize 为省流量模式下每页的楼层数，0 为默认。
 */
public class ThreadWebRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appThread/threadWeb";
    private final int mThreadId;
    private final int mUserId;
    private final int mPageSize;

    public ThreadWebRequest(int threadId, int userId, int pageSize) {
        super(RELATIVE_URL);
        mThreadId = threadId;
        mUserId = userId;
        mPageSize = pageSize;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("tid", mThreadId);
        params.put("uid", mUserId);
        params.put("pageSize", mPageSize);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // Missing data returns a null entity rather than a partly filled one.
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return new ApiResponse<ThreadWebEntity>(json, null);
        }
        // Both page counts default to 1, not 0, when absent, so a missing count still gives one
        // page to show; threadUrl is read with getString, and its absence makes parsing throw
        // JSONException.
        return new ApiResponse<ThreadWebEntity>(json, new ThreadWebEntity(null, mThreadId, data.optString("title"),
                data.optString("shareContent"), data.optString("shareUrl"), data.optInt("totalPage", 1),
                data.optInt("totalPageAuthor", 1), data.getString("threadUrl"), data.optString("threadUrlAuthor"),
                data.optInt("favor"), System.currentTimeMillis()));
    }
}
