/*
 * Builds the POST that signs a user in for the day and reads the coins earned from the answer as a
 * string.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到：为用户 userId 签到，应答的 data.money 是本次得到的金币数（原文）。
 */
public class SignInRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/sign";

    public SignInRequest(int userId) {
        super(RELATIVE_URL, userId);
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // A failed sign-in carries no data.
        JSONObject data = json.optJSONObject("data");
        // getString throws JSONException when data is present but has no money field, so such an
        // answer fails parsing instead of yielding null.
        return new ApiResponse<String>(json, data == null ? null : data.getString("money"));
    }
}
