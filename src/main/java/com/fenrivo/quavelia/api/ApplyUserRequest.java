/*
 * Requests the recipient a user gave on the last sticker application and reads it into an
 * ApplyuserEntity.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.ApplyuserEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户上次申请车贴时的收件人：data 为 name、mobile、address（没有时 data 为空）。
 */
public class ApplyUserRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appSticker/applyUser";

    public ApplyUserRequest(int userId) {
        super(RELATIVE_URL, userId);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // one yields null when data is absent or an empty object; missing fields become empty
        // strings through optString.
        return one(json, data -> new ApplyuserEntity(null,
                data.optString("name"), data.optString("mobile"), data.optString("address"), System.currentTimeMillis()));
    }
}
