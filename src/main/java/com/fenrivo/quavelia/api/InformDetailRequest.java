/*
 * Requests one system notice for a user by id, sending a device description too, and reads the
 * data object into an InformDetailEntity.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.entity.InformDetailEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条系统通知的详情：用户 uid 看通知 id，device 为设备说明；data 为通知。
 */
public class InformDetailRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appMessage/informDetail";
    private final int mId;
    private final String mDevice;

    public InformDetailRequest(int uid, int id, String device) {
        super(RELATIVE_URL, uid);
        mId = id;
        mDevice = device;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("id", mId);
        // The device text is sent as given, next to the notice id and the uid the base adds.
        params.put("device", mDevice);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        // null when data is absent; dateline stays a string here, unconverted, and missing fields
        // become empty strings.
        return new ApiResponse<InformDetailEntity>(json, data == null ? null : new InformDetailEntity(
                data.optString("author"), data.optString("groupName"), data.optString("dateline"), data.optString("message")));
    }
}
