/*
 * Submits a request for staff to publish on the user's behalf, posting the mobile number, the name
 * and the type with request type 2.
 */
package com.fenrivo.zalnevo.publish.api;

import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 请客服代发：留下手机号（和称呼），客服回电帮忙发布；type 1 为快速卖车页离开时留下的。
 */
public class UserApiHelpPublishCar extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/personal/eq/helpPublish";

    private final String mMobile;
    private final String mName;
    private final int mType;

    /**
     * Unlike the refresh and inspection requests, this one sets no session id of its own.
     */
    public UserApiHelpPublishCar(String mobile, String name, int type) {
        super(RELATIVE_URL);
        mMobile = mobile;
        mName = name;
        mType = type;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("mobile", mMobile);
        httpParams.put("name", mName);
        httpParams.put("type", Integer.toString(mType));
        return httpParams;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
