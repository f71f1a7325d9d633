/*
 * Fetches everyone who follows the user in one call and maps each data item to a MyFansEntity
 * stamped with the fetch time.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.MyFansEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的粉丝：关注用户 userId 的人，一次全部；data 为用户（uid、username、avatar、each 互相关注、
 * dateline 关注时间（秒））。
 */
public class MyFansRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/fansList";

    public MyFansRequest(int userId) {
        super(RELATIVE_URL, userId);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // uid is read with getLong, so an item without it fails the parse. The other fields fall
        // back to 0 or "" when absent, type included.
        return list(json, item -> new MyFansEntity(null, item.getLong("uid"), item.optString("username"), item.optString("avatar"),
                item.optInt("type"), item.optInt("each"), item.optLong("dateline"), item.optString("letter"),
                System.currentTimeMillis()));
    }
}
