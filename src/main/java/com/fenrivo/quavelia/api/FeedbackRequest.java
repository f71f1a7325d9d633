/*
 * Sends feedback by POST with uid, contact and content; the user id is sent even when it is 0.
 */
package com.fenrivo.quavelia.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 意见反馈：用户 userId（未登录为 0）的联系方式和反馈内容。
 */
public class FeedbackRequest extends BbsRecord {
    /**
     * The base adds uid, so only contact and content are put here.
     */
    private static final String RELATIVE_URL = "/appPersonalCenter/feedback";
    private final String mContact;
    private final String mContent;

    public FeedbackRequest(int userId, String contact, String content) {
        super(RELATIVE_URL, userId);
        mContact = contact;
        mContent = content;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("contact", mContact);
        params.put("content", mContent);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }
}
