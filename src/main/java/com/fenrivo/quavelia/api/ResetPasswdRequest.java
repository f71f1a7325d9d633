/*
 * Sends a POST with the mobile number, its SMS code and the new password. There is no
 * parseResponse override, so BbsRecord handles the answer.
 */
package com.fenrivo.quavelia.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 重设密码：手机号 mobile、它收到的验证码和新密码。
 */
public class ResetPasswdRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appUser/resetPasswd";
    private final String mMobile;
    private final String mCode;
    private final String mPassword;

    public ResetPasswdRequest(String mobile, String code, String password) {
        super(RELATIVE_URL);
        mMobile = mobile;
        mCode = code;
        mPassword = password;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("mobile", mMobile);
        params.put("code", mCode);
        params.put("password", mPassword);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }
}
