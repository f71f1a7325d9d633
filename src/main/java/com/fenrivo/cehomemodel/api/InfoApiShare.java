/*
 * Reports a share of a news item by sending its id and type as request parameters. No parseReponse
 * is overridden here, so the inherited parser handles the reply.
 */
package com.fenrivo.cehomemodel.api;

import com.kymjs.rxvolley.client.HttpParams;

public class InfoApiShare extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appNewsPage/shareNews";
    private String tid;
    private String mType;


    public InfoApiShare(String tid, String type) {
        super(DEFAULT_URL);
        this.tid = tid;
        this.mType = type;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("id", tid);
        httpParams.put("type", mType);
        return httpParams;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }


}
