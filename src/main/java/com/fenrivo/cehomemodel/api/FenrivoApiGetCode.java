/*
 * Requests a verification code by sending one "param" value to the getVerificationCode path. The
 * reply goes through the parent's default parsing, since no response class is defined here.
 */
package com.fenrivo.cehomemodel.api;

import com.kymjs.rxvolley.client.HttpParams;

public class FenrivoApiGetCode extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appPersonalCenter/getVerificationCode";
    private final String mParmas;


    public FenrivoApiGetCode(String params) {
        super(DEFAULT_URL);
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
