/*
 * Requests one page of a user's private-message conversations of a type and reads each data item
 * into a MyLetterEntity with its time in milliseconds.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.MyLetterEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户 userId 的私信会话，类型 type（0 为全部），第 page 页；data 为会话（pmid、对方 uid、username、
 * avatar、最后一句 message、isNew 未读、dateline（秒））。
 */
public class LetterListRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appMessage/letterList";
    private final int mType;
    private final int mPage;

    public LetterListRequest(int userId, int type, int page) {
        super(RELATIVE_URL, userId);
        mType = type;
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("type", mType);
        params.put("page", mPage);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // uid of the other user is required through getInt; isNew is passed through as an int and
        // dateline is scaled from seconds to milliseconds, e.g. 60 becomes 60000.
        return list(json, item -> new MyLetterEntity(null, item.optInt("pmid"), item.getInt("uid"), item.optString("username"),
                item.optString("avatar"), item.optString("message"), item.optInt("isNew"),
                item.optLong("dateline") * 1000, System.currentTimeMillis()));
    }
}
