/*
 * Sends a new username to the personal-centre update endpoint, adding only the name as a request
 * parameter. No parseReponse is overridden here, so the reply goes through the inherited parser.
 */
package com.fenrivo.cehomemodel.api;

import com.kymjs.rxvolley.client.HttpParams;

public class InfoApiEditUserName extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appPersonalCenter/updateUsername";
    private String mUserName;


    public InfoApiEditUserName(String userName) {
        super(DEFAULT_URL);
        this.mUserName = userName;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("username", mUserName);
        return httpParams;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
