/*
 * Marks all of one user's system messages read with a POST that carries uid, and returns the
 * server's msg text, which optString gives as an empty string when msg is absent.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把用户 userId 的系统消息全部标为已读。
 */
public class AllReadRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appMessage/allRead";

    public AllReadRequest(int userId) {
        super(RELATIVE_URL, userId);
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        return new ApiResponse<String>(json, json.optString("msg"));
    }
}
