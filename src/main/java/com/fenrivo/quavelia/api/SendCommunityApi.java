/*
 * Sends a new community post as a POST with its content, optional location and type, and leaves
 * the answer to BbsRecord.
 */
package com.fenrivo.quavelia.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 发动态：用户 uid 的内容（图片以 [attach]id[/attach] 附在后面）、所在位置和类型（0 为普通动态）。
 */
public class SendCommunityApi extends BbsRecord {
    private static final String RELATIVE_URL = "/appCommunity/send";
    private final String mContent;
    private final String mLocation;
    private final int mType;

    public SendCommunityApi(int uid, String content, String location, int type) {
        super(RELATIVE_URL, uid);
        mContent = content;
        mLocation = location;
        mType = type;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("content", mContent);
        // A null location is left out entirely rather than sent empty, while type is always sent.
        if (mLocation != null) {
            params.put("location", mLocation);
        }
        params.put("type", mType);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }
}
