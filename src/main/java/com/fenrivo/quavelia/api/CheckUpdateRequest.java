/*
 * Asks the forum server whether a newer build exists for the given version code and platform and
 * returns the raw data object for the caller to read.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查更新：已安装的版本号和平台（2 为 Android）；应答的 data 有 hasNew、log、url、isCompatible。
 */
public class CheckUpdateRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appVersion/checkUpdate";
    private final int mVersionCode;
    private final int mPlatform;

    public CheckUpdateRequest(int versionCode, int platform) {
        super(RELATIVE_URL);
        mVersionCode = versionCode;
        mPlatform = platform;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("versionCode", mVersionCode);
        params.put("platform", mPlatform);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // null when the response has no data object, so callers must check before reading hasNew,
        // log, url or isCompatible.
        return new ApiResponse<JSONObject>(json, json.optJSONObject("data"));
    }
}
