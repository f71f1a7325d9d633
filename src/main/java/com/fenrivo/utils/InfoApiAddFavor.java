/*
 * Request object that sends a thread id and an add-or-delete type to the favourite-thread path, on
 * top of the parameters the base class supplies.
 */
package com.fenrivo.utils;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

public class InfoApiAddFavor extends BaseNewApiServer{

    public InfoApiAddFavor(String tid, boolean isFavor) {
        super(DEFAULT_URL);
        mTid = tid;
        mIsFavor = isFavor;
    }

    private static final String DEFAULT_URL = "/appPersonalCenter/saveFavThread";

    private final boolean mIsFavor;
    private final String mTid;

    @Override
    protected HttpParams getRequestParams() {
        HttpParams ret = super.getRequestParams();
        // A true flag sends del and a false flag sends add.
        ret.put("type", mIsFavor ? "del" : "add");
        ret.put("tid", mTid);
        return ret;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
