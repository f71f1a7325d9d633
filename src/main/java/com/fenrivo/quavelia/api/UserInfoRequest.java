/*
 * Fetches one user's profile and turns its data into a UserEntity, or null when the answer has no
 * data object.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.model.entity.UserEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息：用户 userId 的资料、积分、签到和金币，应答的 data 为用户。
 */
public class UserInfoRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/userInfo";

    public UserInfoRequest(int userId) {
        super(RELATIVE_URL, userId);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        // UserEntity.newInstance is only called when the data object is present.
        return new ApiResponse<UserEntity>(json, data == null ? null : UserEntity.newInstance(data));
    }
}
