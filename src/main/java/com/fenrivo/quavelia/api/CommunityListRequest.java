/*
 * Requests one page of community posts for a viewer, sending uid, type and page; the response is
 * left to the inherited handling.
 */
package com.fenrivo.quavelia.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 圈子动态列表：看的人 uid（游客为 0），type 0 为全部、1 为关注的人，第 page 页；应答原文由 CommunityListResponse 读。
 */
public class CommunityListRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appCommunity/list";
    private final int mType;
    private final int mPage;

    public CommunityListRequest(int uid, int type, int page) {
        super(RELATIVE_URL, uid);
        mType = type;
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("type", mType);
        params.put("page", mPage);
        return params;
    }
}
