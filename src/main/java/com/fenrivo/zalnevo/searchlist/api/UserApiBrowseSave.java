/*
 * Records that the user of the given session viewed equipment eqId. It adds eqId to the base
 * parameters as a decimal string and has no response parsing of its own.
 */
package com.fenrivo.zalnevo.searchlist.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 保存浏览记录 of the logged-in user.
 */
public class UserApiBrowseSave extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/personal/browse/save";

    private int mEqId;

    public UserApiBrowseSave(int eqId, String sessionId) {
        super(RELATIVE_URL);
        mEqId = eqId;
        // The session id goes to the base class, which identifies the user for this request.
        setSessionId(sessionId);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("eqId", Integer.toString(mEqId));
        return httpParams;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
