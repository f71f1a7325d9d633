/*
 * Fetches the private messages between a user and one other user after a given time and reads each
 * into a ChatMsgEntity tied to that pair.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.ChatMsgEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私信记录：用户 userId 与 toUserId 之间 lastTime（秒）之后的消息，按时间先后；data 为消息列表。
 */
public class ChatHistoryRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appMessage/chatHistory";
    private final int mToUserId;
    private final long mLastTime;

    public ChatHistoryRequest(int userId, int toUserId, long lastTime) {
        super(RELATIVE_URL, userId);
        mToUserId = toUserId;
        mLastTime = lastTime;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("touid", mToUserId);
        // Sent exactly as given; the response's dateline values are in seconds, so this is
        // expected in the same unit.
        params.put("lastTime", mLastTime);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        return list(json, item -> {
            // getInt throws when uid is missing, failing the whole list; dateline is scaled from
            // seconds to milliseconds, e.g. 1500 becomes 1500000.
            int fromUid = item.getInt("uid");
            // Messages the other user wrote are received ones.
            return new ChatMsgEntity(null, mUserId, mToUserId, item.optString("username"), item.optString("avatar"),
                    item.optString("message"), item.getLong("dateline") * 1000, fromUid != mUserId,
                    null, System.currentTimeMillis());
        });
    }
}
