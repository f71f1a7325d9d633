/*
 * Request object for the topic-removal path that adds the given thread id to the base class's
 * parameters.
 */
package com.fenrivo.utils;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

public class InfoApiDeleteThread extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appTopicPage/removeTopic";
    private final String mTid;

    public InfoApiDeleteThread(final String tid) {
        super(DEFAULT_URL);
        mTid = tid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams ret = super.getRequestParams();
        // Only the tid is added here; every other parameter comes from super.getRequestParams().
        ret.put("tid", mTid);
        return ret;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
