/*
 * Fetches one page of home threads and hands back the whole response JSON as a string, leaving the
 * parsing to the caller.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页帖子列表：第 page 页；应答原文交给回调（首页的 IndexThreadListResponseData 读出帖子）。
 */
public class IndexThreadListRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appThread/indexList";
    private final int mPage;

    public IndexThreadListRequest(int page) {
        super(RELATIVE_URL);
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
        // The full JSON, not only data, is passed on, so the caller also sees the status fields.
        return new ApiResponse<String>(json, json.toString());
    }
}
