/*
 * Fetches the user's message-center summary and one page of private messages, and folds the answer
 * into a single MsgCenterEntity that holds counts, latest texts and the boxed message list.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.model.entity.PrivateMsgEntity;
import com.fenrivo.teibaobeibbs.dao.MsgCenterEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 消息中心：用户 userId 的未读数和最新一条（系统、管理员、回复），以及第 page 页私信（红包）；
 * data 的 privateMsgList 为私信，存为 PrivateMsgEntity 的 boxing 串。
 */
public class MsgCenterRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appMessage/msgCenter";
    private final int mPage;

    public MsgCenterRequest(int userId, int page) {
        super(RELATIVE_URL, userId);
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("page", mPage);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        // When data is missing or is not an object, the response carries null data and no entity
        // is built.
        if (data == null) {
            return new ApiResponse<MsgCenterEntity>(json, null);
        }
        // Each privateMsgList item goes through PrivateMsgEntity.getEntity, and the resulting list
        // is boxed below so it fits in one entity field.
        List<PrivateMsgEntity> privateMsgs = rows(data.optJSONArray("privateMsgList"), PrivateMsgEntity::getEntity);
        // Missing counts become 0 and missing texts become "" through optInt and optString. The
        // first argument is null and the last stamps the local fetch time.
        return new ApiResponse<MsgCenterEntity>(json, new MsgCenterEntity(null, data.optInt("systemNum"),
                data.optString("systemMsg"), data.optInt("replyNum"), data.optString("replyMsg"),
                data.optInt("adminNum"), data.optString("adminMsg"), data.optInt("privateMsgNum"),
                PrivateMsgEntity.boxing(privateMsgs), System.currentTimeMillis()));
    }
}
