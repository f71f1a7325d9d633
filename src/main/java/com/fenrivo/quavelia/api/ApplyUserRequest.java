package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.ApplyuserEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户上次申请车贴时的收件人：data 为 name、mobile、address（没有时 data 为空）。
 */
public class ApplyUserRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appSticker/applyUser";
    private final int mUserId;

    public ApplyUserRequest(int userId) {
        super(RELATIVE_URL);
        mUserId = userId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("uid", mUserId);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        ApplyuserEntity user = data == null || data.length() == 0 ? null : new ApplyuserEntity(null,
                data.optString("name"), data.optString("mobile"), data.optString("address"), System.currentTimeMillis());
        return new ApiResponse<ApplyuserEntity>(json, user);
    }
}
