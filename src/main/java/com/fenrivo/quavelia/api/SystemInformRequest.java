/*
 * Requests one page of a user's system or administrator messages and maps each item to a
 * SystemInformEntity; page and type are appended to the base parameters of the user-scoped
 * request.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.SystemInformEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 系统消息：用户 userId 的一类消息（system 系统通知，admin 管理员消息），第 page 页；data 为消息，
 * 各带 type（notice、announce 或 manager）。
 */
public class SystemInformRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appMessage/systemInform";
    private final int mPage;
    private final String mType;

    public SystemInformRequest(int userId, int page, String type) {
        super(RELATIVE_URL, userId);
        mPage = page;
        mType = type;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("page", mPage);
        params.put("type", mType);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONArray data = json.optJSONArray("data");
        // A missing or non-array data gives a null result rather than an empty list, so callers
        // must tell no data apart from zero messages.
        if (data == null) {
            return new ApiResponse<List<SystemInformEntity>>(json, null);
        }
        // dateline arrives in seconds and is scaled to milliseconds, e.g. 1000 becomes 1000000; a
        // missing one gives 0.
        return list(json, item -> new SystemInformEntity(null, item.getInt("sid"), item.optString("message"),
                    item.optLong("dateline") * 1000, item.optInt("new"), item.optString("type"),
                    item.optString("avatar"), item.optInt("sub"), System.currentTimeMillis()));
    }
}
