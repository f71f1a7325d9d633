/*
 * Removes a favorite by sending eqId under the stored session as a type-2 request.
 */
package com.fenrivo.zalnevo.searchlist.api;

import com.kymjs.rxvolley.client.HttpParams;

public class UserApiClearFavorite extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/personal/favorite/clear";

    private int mEqId;
    private String mSessionId;
    public UserApiClearFavorite(int eqId, String sessionid) {
        super(RELATIVE_URL);
        this.mEqId=eqId;
        mSessionId=sessionid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams=super.getRequestParams();
        // eqId is always sent, including 0. Unlike the browse-clear request, there is no all-items
        // branch.
        httpParams.put("eqId",mEqId);
        return httpParams;
    }

    @Override
    public String getSessionId() {
        return mSessionId;
    }

    @Override
    public void setSessionId(String session) {
        this.mSessionId=session;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }




}
