/*
 * Makes one user follow another by POST, sending uid from the base and focusUid from this request.
 */
package com.fenrivo.quavelia.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 关注：用户 userId 关注 focusUserId。
 */
public class FocusRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/focus";
    private final int mFocusUserId;

    public FocusRequest(int userId, int focusUserId) {
        super(RELATIVE_URL, userId);
        mFocusUserId = focusUserId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("focusUid", mFocusUserId);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }
}
