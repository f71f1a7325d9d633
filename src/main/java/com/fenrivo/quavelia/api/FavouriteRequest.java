/*
 * Adds one item of a given type to a user's favourites by POST, sending type, uid and id.
 */
package com.fenrivo.quavelia.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 收藏：用户 userId 收藏 type（thread ...）为 id 的内容。
 */
public class FavouriteRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/favourite";
    private final String mType;
    /**
     * Hides the inherited mUserId, which stays 0 because the base is built without a user id; the
     * uid parameter comes from this field.
     */
    private final int mUserId;
    private final int mId;

    public FavouriteRequest(String type, int userId, int id) {
        super(RELATIVE_URL);
        mType = type;
        mUserId = userId;
        mId = id;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("type", mType);
        params.put("uid", mUserId);
        params.put("id", mId);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }
}
