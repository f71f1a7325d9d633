/*
 * Requests the forum sections for a user and reads each data item into a ForumEntity, in the order
 * the server returns.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.ForumEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版块列表（uid 为 0 时未登录）：data 为分区和版块，按显示顺序（fid、fup 上级、name、displayorder、threads、
 * posts、todayposts、icon、description，isTitle 为 1 的是分区标题）。
 */
public class ForumListRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appForum/forumList";

    public ForumListRequest(int userId) {
        super(RELATIVE_URL, userId);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // fid is required through getInt; isTitle becomes true only for 1, so 0, a missing field
        // or any other value gives false.
        return list(json, item -> new ForumEntity(null, item.getInt("fid"), item.optInt("fup"), item.optString("name"),
                item.optInt("displayorder"), item.optInt("threads"), item.optInt("posts"), item.optInt("todayposts"),
                item.optString("icon"), item.optString("description"), item.optInt("isTitle") == 1,
                System.currentTimeMillis()));
    }
}
