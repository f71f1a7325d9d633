/*
 * Sends a private message as a POST, adding the recipient as touid and the text to the user's base
 * parameters. BbsRecord handles the answer.
 */
package com.fenrivo.quavelia.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 发私信：用户 userId 发给 toUserId 的一条消息。
 */
public class SendMessageRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appMessage/send";
    private final int mToUserId;
    private final String mMessage;

    public SendMessageRequest(int userId, int toUserId, String message) {
        super(RELATIVE_URL, userId);
        mToUserId = toUserId;
        mMessage = message;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("touid", mToUserId);
        params.put("message", mMessage);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }
}
