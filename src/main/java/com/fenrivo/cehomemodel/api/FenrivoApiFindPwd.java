/*
 * Sends a single "param" value to the findPwd path on the default server. There is no parseReponse
 * override here, so the reply goes through the parent's parsing.
 */
package com.fenrivo.cehomemodel.api;

import com.kymjs.rxvolley.client.HttpParams;

public class FenrivoApiFindPwd extends BaseNewApiServer {
    private static final String DEAFULT_URL = "/appPersonalCenter/findPwd";
    private String mParmas;
    public FenrivoApiFindPwd(String params) {
        super(DEAFULT_URL);
        mParmas = params;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("param", mParmas);
        return httpParams;
    }


    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
