/*
 * Removes some of a user's favourites of one type by POST and, once the response parses, returns
 * the ids string it was built with.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消收藏：用户 uid 收藏的 type（thread ...）中 ids（逗号分隔）这几个；成功时 data 为这些 ids。
 */
public class DeleteFavouriteRequest extends PersonalCenterRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/deleteFavourite";
    private final String mType;
    private final int mUid;
    private final String mIds;

    public DeleteFavouriteRequest(String type, int uid, String ids) {
        super(RELATIVE_URL);
        mType = type;
        mUid = uid;
        mIds = ids;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("type", mType);
        // uid is added here from this request's own field, alongside type and the comma-separated
        // ids.
        params.put("uid", mUid);
        params.put("ids", mIds);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // Returns the ids this request sent rather than anything read from the response, so the
        // caller learns which items to drop.
        return new ApiResponse<String>(json, mIds);
    }
}
