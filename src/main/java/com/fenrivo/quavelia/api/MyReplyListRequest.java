/*
 * Fetches one page of the user's replies through PersonalCenterRecord and maps each item to a
 * MyReplyEntity stamped with the fetch time.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.MyReplyEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的回复：用户 userId 的回帖，第 page 页；data 为回帖（本地按 pid 存，重取时覆盖）。
 */
public class MyReplyListRequest extends PersonalCenterRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/myReplies";
    private final int mPage;

    public MyReplyListRequest(int userId, int page) {
        super(RELATIVE_URL, userId);
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("page", mPage);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // pid is mandatory and fills the first slot as a long, while tid becomes 0 when absent.
        // page defaults to 1, floor defaults to 0, and dateline is scaled from seconds to
        // milliseconds.
        return list(json, item -> new MyReplyEntity((long) item.getInt("pid"), item.optInt("tid"), item.getInt("pid"), item.optInt("authorid"),
                item.optString("author"), item.optString("title"), item.optString("message"), item.optInt("quoteUid"),
                item.optString("quoteUser"), item.optString("quoteMessage"), item.optInt("replies"), item.optInt("page", 1),
                item.optInt("floor"), item.optLong("dateline") * 1000, System.currentTimeMillis()));
    }
}
