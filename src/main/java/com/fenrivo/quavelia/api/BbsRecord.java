/*
 * Base for requests to the forum server: it points every subclass at BbsConstants.SERVER_URL and
 * adds uid only when built with a user id. Subclasses parse responses through list, rows and one,
 * each of which reads items with a Row callback, so a JSONException from any item fails the whole
 * response.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.cehomesdk.network.BaseRecord;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛服务器（BbsConstants.SERVER_URL）上的旧接口请求；给了 userId 的先带上 uid 参数；
 * list（rows）把 data 数组逐项读成表，one 把 data 对象（没有或为空时 null）读成一项。
 */
public abstract class BbsRecord extends BaseRecord {

    /** 读 data 数组的一项。 */
    protected interface Row<T> {
        T read(JSONObject item) throws JSONException;
    }

    /** 用户 id（uid 参数）；只有 mSendsUserId 时带上。 */
    protected final int mUserId;
    /**
     * Kept apart from mUserId so a user id of 0 passed on purpose is still sent, while the
     * url-only constructor sends none.
     */
    private final boolean mSendsUserId;

    public BbsRecord(String relativeUrl) {
        super(relativeUrl);
        mUserId = 0;
        mSendsUserId = false;
    }

    public BbsRecord(String relativeUrl, int userId) {
        super(relativeUrl);
        mUserId = userId;
        mSendsUserId = true;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        if (mSendsUserId) {
            // Example: new FeedbackRequest(0, ...) still sends uid=0, because the flag, not the
            // value, decides.
            params.put("uid", mUserId);
        }
        return params;
    }

    @Override
    protected String getServerUrl() {
        return BbsConstants.SERVER_URL;
    }

    /** data 数组（没有时为空表）逐项由 row 读出。 */
    protected static <T> ApiResponse<List<T>> list(JSONObject json, Row<T> row) throws JSONException {
        return new ApiResponse<List<T>>(json, rows(json.optJSONArray("data"), row));
    }

    /** array（null 时为空表）逐项由 row 读出。 */
    protected static <T> List<T> rows(JSONArray array, Row<T> row) throws JSONException {
        List<T> list = new ArrayList<>();
        // A null array ends the loop at once, giving an empty list; getJSONObject throws when an
        // element is not an object.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(row.read(array.getJSONObject(i)));
        }
        return list;
    }

    /** data 对象由 row 读出；没有或为空对象时为 null。 */
    protected static <T> ApiResponse<T> one(JSONObject json, Row<T> row) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        // Example: data {} or no data gives a null payload without calling row; data {"name":"x"}
        // gives row's result.
        return new ApiResponse<T>(json, data == null || data.length() == 0 ? null : row.read(data));
    }
}
