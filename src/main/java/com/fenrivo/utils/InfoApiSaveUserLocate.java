/*
 * Request object for the save-location path that adds the address string to the base class's
 * parameters; unlike the other request classes here, it keeps the inherited request type.
 */
package com.fenrivo.utils;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

public class InfoApiSaveUserLocate extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appTopicPage/saveUserLocate";
    private final String mAddress;

    public InfoApiSaveUserLocate(String address) {
        super(DEFAULT_URL);
        mAddress = address;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams ret = super.getRequestParams();
        ret.put("address", mAddress);
        return ret;
    }

}
