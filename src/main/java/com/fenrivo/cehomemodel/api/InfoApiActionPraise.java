/*
 * Sends a like or an unlike for item tid to /appTopicPage/savePraise with request type code 2.
 */
package com.fenrivo.cehomemodel.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 *资讯点赞  点赞传type=0，取消点赞 传type=1
 */
public class InfoApiActionPraise extends BaseNewApiServer {

    private final String tid;
    private final String type;

    private static final String DEFAULT_URL = "/appTopicPage/savePraise";
    public InfoApiActionPraise(String type,String tid) {
        super(DEFAULT_URL);
        this.type = type;
        this.tid = tid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        // Only type "1" adds cancel=1. "0" or any other value sends tid alone, the same request as
        // a plain like.
        if ("1".equals(type)){
            httpParams.put("cancel",type);
        }
        httpParams.put("tid",tid);
        return httpParams;
    }
    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
