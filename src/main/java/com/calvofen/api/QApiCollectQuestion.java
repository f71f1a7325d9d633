/*
 * Adds a question to favourites or removes it. It sends the question id and adds cancel=1 when the
 * caller passes true. No response parser is overridden, so only the base class's handling applies.
 */
package com.calvofen.api;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 网络api，
 * 收藏或取消问题
 */

public class QApiCollectQuestion extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appQaPage/collectQuestion";


    private final String mQid;


    private final boolean mIsFavor;


    public QApiCollectQuestion(String qid, boolean isFavor) {
        super(DEFAULT_URL);
        mQid = qid;
        mIsFavor = isFavor;
    }


    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("id", mQid);
        // true sends cancel=1, and false sends the id alone, so the flag means the question is
        // favourited now and the request removes it.
        if (mIsFavor) {
            params.put("cancel", "1");
        }
        return params;
    }



}
