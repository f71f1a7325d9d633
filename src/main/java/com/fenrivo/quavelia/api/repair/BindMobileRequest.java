/*
 * Posts a phone-number binding, with its SMS code, for the repair-shop service.
 */
package com.fenrivo.quavelia.api.repair;

import com.fenrivo.quavelia.api.BbsRecord;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 维修店服务要的手机绑定：用户 userId 绑定 mobile，附短信验证码。
 */
public class BindMobileRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appRepair/bindMobile";
    /**
     * This request uses the one-argument BbsRecord constructor, so the user id is stored here and
     * sent as uid in getRequestParams.
     */
    private final int mUserId;
    private final String mMobile;
    private final String mVerification;

    public BindMobileRequest(int userId, String mobile, String verification) {
        super(RELATIVE_URL);
        mUserId = userId;
        mMobile = mobile;
        mVerification = verification;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("uid", mUserId);
        params.put("mobile", mMobile);
        // The mobile is sent as the string given, unlike UpdateMobileRequest, which takes a Long.
        params.put("code", mVerification);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }
}
