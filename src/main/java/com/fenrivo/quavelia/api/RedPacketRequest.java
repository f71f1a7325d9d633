/*
 * Checks or collects one red packet for a user. The relative URL chosen at construction decides
 * both the path and the HTTP method.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包：用户 userId 查看（check）或领取（collect）红包 id；应答的 data 为红包（money 金额、message 祝福语、
 * username 发红包的人）。
 */
public class RedPacketRequest extends BbsRecord {
    public static final String CHECK = "/appMessage/redPacket";
    public static final String COLLECT = "/appMessage/collectRedPacket";
    private final int mId;
    private final boolean mCollect;

    public RedPacketRequest(String relativeUrl, int userId, int id) {
        super(relativeUrl, userId);
        mId = id;
        // Only an exact match with COLLECT counts as collecting, and any other URL, CHECK
        // included, is treated as a check.
        mCollect = COLLECT.equals(relativeUrl);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("id", mId);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        // A collect request is sent as a POST and anything else as a GET.
        return mCollect ? HTTP_POST : HTTP_GET;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // The data object is passed on raw, or as null when absent, and callers read money,
        // message and username from it.
        return new ApiResponse<JSONObject>(json, json.optJSONObject("data"));
    }
}
