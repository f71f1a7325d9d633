/*
 * Asks the server to delete an answer by sending the id given to the constructor; parsing of the
 * reply is left to the base class, as no parser is overridden.
 */
package com.calvofen.api;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 删除我的回答
 */
public class QApiRemoveAnswer extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appQaPage/removeAnswer";
    private final String mId;

    public QApiRemoveAnswer(String aid) {
        super(DEFAULT_URL);
        mId = aid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("id", mId);
        return params;
    }
}
