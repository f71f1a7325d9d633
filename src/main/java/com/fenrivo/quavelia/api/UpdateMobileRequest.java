/*
 * Posts either a profile change or a phone rebinding to the same user-info endpoint; each
 * constructor fills one parameter set, and getRequestParams returns it instead of the base
 * parameters.
 */
package com.fenrivo.quavelia.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 修改用户资料：只发送给出的项（地区、职业、机器、QQ），或换绑手机（新号码、它的验证码、旧号码和
 * 旧号码的验证码）。
 */
public class UpdateMobileRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/updateUserInfo";
    private final HttpParams mParams = new HttpParams();

    public UpdateMobileRequest(int userId, String province, String city, String occupation, String machines,
                               Long mobile, String stage, String qq) {
        super(RELATIVE_URL);
        mParams.put("uid", userId);
        putIfGiven("province", province);
        putIfGiven("city", city);
        putIfGiven("occupation", occupation);
        putIfGiven("machines", machines);
        // A null mobile stays null, so putIfGiven leaves it out; otherwise it is sent as its
        // decimal digits.
        putIfGiven("mobile", mobile == null ? null : Long.toString(mobile));
        putIfGiven("stage", stage);
        putIfGiven("qq", qq);
    }

    public UpdateMobileRequest(int userId, Long mobile, String verification, String oldMobile, String oldVerification) {
        super(RELATIVE_URL);
        mParams.put("uid", userId);
        putIfGiven("mobile", Long.toString(mobile));
        putIfGiven("code", verification);
        putIfGiven("oldMobile", oldMobile);
        putIfGiven("oldCode", oldVerification);
    }

    /**
     * Skips null values so the server sees only the fields the caller chose to change; an empty
     * string is still sent.
     */
    private void putIfGiven(String key, String value) {
        if (value != null) {
            mParams.put(key, value);
        }
    }

    @Override
    protected HttpParams getRequestParams() {
        return mParams;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }
}
