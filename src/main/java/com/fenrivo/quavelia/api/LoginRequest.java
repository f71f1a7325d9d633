/*
 * Logs in by POST with user name and password, optionally binding a QQ openId to the account, and
 * reads the response data into a UserEntity.
 */
package com.fenrivo.quavelia.api;

import android.text.TextUtils;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.model.entity.UserEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户名和密码登录；带 QQ 的 openId 时同时把这个 QQ 绑到该用户上。应答的 data 为用户。
 */
public class LoginRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appUser/login";
    private final String mUserName;
    private final String mPassword;
    private final String mQqOpenId;

    public LoginRequest(String userName, String password, String qqOpenId) {
        super(RELATIVE_URL);
        mUserName = userName;
        mPassword = password;
        mQqOpenId = qqOpenId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("username", mUserName);
        params.put("password", mPassword);
        // TextUtils.isEmpty treats null and "" alike, so for either one no qqOpenId parameter is
        // sent and only a plain login happens.
        if (!TextUtils.isEmpty(mQqOpenId)) {
            params.put("qqOpenId", mQqOpenId);
        }
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        // null when the response has no data object, such as on a failed login; otherwise
        // UserEntity.newInstance builds the user from it.
        return new ApiResponse<UserEntity>(json, data == null ? null : UserEntity.newInstance(data));
    }
}
