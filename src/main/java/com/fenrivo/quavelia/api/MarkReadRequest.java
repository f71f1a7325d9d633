/*
 * Sends a POST that marks some messages of one type as read for the user, adding type and ids to
 * the base parameters.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标为已读：用户 userId 的一类消息（announce、notice ...）中 ids（逗号分隔）这几条；
 * 成功时 data 为这些 ids。
 */
public class MarkReadRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appMessage/markRead";
    private final String mType;
    private final String mIds;

    public MarkReadRequest(int userId, String type, String ids) {
        super(RELATIVE_URL, userId);
        mType = type;
        mIds = ids;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("type", mType);
        params.put("ids", mIds);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // The payload is the ids string this request was built with, echoed back rather than read
        // from the answer, so "3,7" yields data "3,7".
        return new ApiResponse<String>(json, mIds);
    }
}
