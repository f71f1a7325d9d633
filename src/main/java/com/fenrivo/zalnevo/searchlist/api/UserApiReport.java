/*
 * Sends a report to /personal/report as five form parameters added to the base ones. The caller's
 * session id is stored at construction so the base class can put it in the headers. Only the
 * request side is defined here.
 */
package com.fenrivo.zalnevo.searchlist.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 举报：设备（type 1，带设备id）或服务（type 2），留下的手机号和举报内容。
 */
public class UserApiReport extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/personal/report";

    private final int mUserId;
    private final int mEqId;
    private final String mMobile;
    private final int mType;
    private final String mContent;

    public UserApiReport(int userId, int eqId, String mobile, int type, String content, String sessionId) {
        super(RELATIVE_URL);
        mUserId = userId;
        mEqId = eqId;
        mMobile = mobile;
        mType = type;
        mContent = content;
        // Set here so that getSystemHeader in the base class finds it; a null or empty id sends no
        // header.
        setSessionId(sessionId);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("userId", Integer.toString(mUserId));
        httpParams.put("eqId", Integer.toString(mEqId));
        httpParams.put("mobile", mMobile);
        httpParams.put("type", Integer.toString(mType));
        httpParams.put("content", mContent);
        return httpParams;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
