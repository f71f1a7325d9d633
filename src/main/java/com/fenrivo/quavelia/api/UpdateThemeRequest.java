/*
 * Posts a new personal-centre background choice for a user and returns the raw data value of the
 * answer.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 换个人中心的背景：用户 userId 选的背景（1 到 4）。
 */
public class UpdateThemeRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/updateTheme";
    private final int mTheme;

    public UpdateThemeRequest(int userId, int theme) {
        super(RELATIVE_URL, userId);
        mTheme = theme;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("theme", mTheme);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // opt returns whatever data holds, whether object, array, string or number, or null when
        // absent, so callers must check its type themselves.
        return new ApiResponse<Object>(json, json.opt("data"));
    }
}
