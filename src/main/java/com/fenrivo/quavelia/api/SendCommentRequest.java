/*
 * Sends a comment as a POST with cid, commentId and content added to the user's base parameters,
 * and leaves the answer to BbsRecord.
 */
package com.fenrivo.quavelia.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 评论动态：用户 uid 评论动态 cid；commentId 不为 0 时是回复那条评论。
 */
public class SendCommentRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appCommunity/comment";
    private final int mCid;
    private final int mCommentId;
    private final String mContent;

    public SendCommentRequest(int uid, int cid, int commentId, String content) {
        super(RELATIVE_URL, uid);
        mCid = cid;
        mCommentId = commentId;
        mContent = content;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("cid", mCid);
        // commentId is always sent, including 0.
        params.put("commentId", mCommentId);
        params.put("content", mContent);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }
}
