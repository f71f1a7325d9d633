/*
 * Fetches the home banners and hands back the whole response JSON as a string, leaving all parsing
 * to the caller.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页的 banner；应答原文交给回调（首页的 AppBannerResponseData 读出 banner）。
 */
public class AppBannerRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appBanner/list";

    public AppBannerRequest() {
        super(RELATIVE_URL);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        return new ApiResponse<String>(json, json.toString());
    }
}
