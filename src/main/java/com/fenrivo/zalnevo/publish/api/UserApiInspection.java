/*
 * Files an inspection request for one equipment item, posting its id under eqId with the given
 * session id and request type 2.
 */
package com.fenrivo.zalnevo.publish.api;

import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 为一台设备申请验机。
 */
public class UserApiInspection extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/personal/eq/inspection";

    private final int mEqId;

    public UserApiInspection(int eqId, String sessionId) {
        super(RELATIVE_URL);
        mEqId = eqId;
        setSessionId(sessionId);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        // The int id is sent as its decimal text, so 105 goes out as "105".
        httpParams.put("eqId", Integer.toString(mEqId));
        return httpParams;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
