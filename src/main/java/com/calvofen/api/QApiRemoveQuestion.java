package com.calvofen.api;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * Sends the question id from the constructor under the key id, not qid, to the remove-question
 * path; parsing of the reply is left to the base class.
 */
public class QApiRemoveQuestion extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appQaPage/removeQuestion";
    private final String mQid;

    public QApiRemoveQuestion(String qid) {
        super(DEFAULT_URL);
        mQid = qid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("id", mQid);
        return params;
    }
}
