/*
 * Looks up a user by name and returns only the uid from the answer, boxed as an Integer.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按用户名找用户：data 为该用户（uid、username）；没有这个用户时 ret 不为 0，msg 说明。
 */
public class UserSearchApi extends BbsRecord {
    private static final String RELATIVE_URL = "/appSearch/user";
    private final String mUserName;

    public UserSearchApi(String userName) {
        super(RELATIVE_URL);
        mUserName = userName;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("username", mUserName);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        // Without data the result is null; data without uid makes getInt throw JSONException, and
        // the username in data is not read.
        return new ApiResponse<Integer>(json, data == null ? null : data.getInt("uid"));
    }
}
