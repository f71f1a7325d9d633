/*
 * Asks the server to clear one user's evaluation records, sending userId as a decimal string.
 */
package com.fenrivo.zalnevo.searchlist.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 清空用户的评估记录。
 */
public class UserApiEvaluateClearRecord extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/evaluate/record/clear";

    private final int mUserId;

    public UserApiEvaluateClearRecord(int userId) {
        super(RELATIVE_URL);
        mUserId = userId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        // Sent as a decimal string; for example, user 42 becomes "42".
        httpParams.put("userId", Integer.toString(mUserId));
        return httpParams;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
