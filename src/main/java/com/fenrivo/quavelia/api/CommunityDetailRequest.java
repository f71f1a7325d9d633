/*
 * Requests one community post by cid from the forum server; it only adds the cid parameter and
 * keeps the inherited response handling.
 */
package com.fenrivo.quavelia.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 一条动态的详情和全部评论；应答原文由 CommunityDetailResponse 读。
 */
public class CommunityDetailRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appCommunity/detail";
    private final int mCid;

    public CommunityDetailRequest(int cid) {
        super(RELATIVE_URL);
        mCid = cid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("cid", mCid);
        return params;
    }
}
