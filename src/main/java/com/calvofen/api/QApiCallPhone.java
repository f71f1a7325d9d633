/*
 * Sends a call request that carries the caller's number, an item id and a type string. No response
 * parser is overridden here, so whatever handling the base class provides applies to the reply.
 */
package com.calvofen.api;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

public class QApiCallPhone extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appQaPage/call";

    /**
     * All three values are put into the parameters exactly as given, with no empty check, unlike
     * the optional typeId of the class list.
     */
    private final String mMyPhone;

    private final String mId;

    private final String mType;

    public QApiCallPhone(String myPhone, String id, String type) {
        super(DEFAULT_URL);
        mMyPhone = myPhone;
        mId = id;
        mType = type;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("caller", mMyPhone);
        params.put("id", mId);
        params.put("type", mType);
        return params;
    }
}
