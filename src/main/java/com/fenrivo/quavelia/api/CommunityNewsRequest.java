/*
 * Requests the comments and replies on one user's community posts and reads each into an
 * UnreadEntity whose time is in milliseconds.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.model.entity.UnreadEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子消息：别人对用户 uid 的动态的评论和回复；data 为消息列表。
 */
public class CommunityNewsRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appCommunity/news";

    public CommunityNewsRequest(int uid) {
        super(RELATIVE_URL, uid);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // cid is required through getInt; dateline is scaled from seconds to milliseconds.
        return list(json, item -> new UnreadEntity(item.getInt("cid"), item.optString("avatar"), item.optString("username"),
                item.optString("content"), item.optLong("dateline") * 1000));
    }
}
