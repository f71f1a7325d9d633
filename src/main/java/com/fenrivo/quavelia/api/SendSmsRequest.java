/*
 * Asks the server to send an SMS code to a mobile number by a POST with mobile and type. No user
 * id is passed, and BbsRecord handles the answer.
 */
package com.fenrivo.quavelia.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 发短信验证码到 mobile；type 说明用途（register、updateInfo ...）。
 */
public class SendSmsRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appUser/sendSms";
    private final String mMobile;
    private final String mType;

    public SendSmsRequest(String mobile, String type) {
        super(RELATIVE_URL);
        mMobile = mobile;
        mType = type;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("mobile", mMobile);
        params.put("type", mType);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }
}
