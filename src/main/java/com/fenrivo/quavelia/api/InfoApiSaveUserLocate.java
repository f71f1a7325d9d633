/*
 * Describes a request to the path /appTopicPage/saveUserLocate that carries one address string.
 * The address is fixed when the object is built and added under the key "address" on top of the
 * base class parameters.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 更新地址接口
 *
 */
public class InfoApiSaveUserLocate extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appTopicPage/saveUserLocate";
    private final String mAddress;

    public InfoApiSaveUserLocate(String address) {
        super(DEFAULT_URL);
        mAddress=address;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Starting from the base class's parameters keeps whatever that class supplies and adds
        // address alongside it.
        HttpParams params=super.getRequestParams();
        params.put("address",mAddress);
        return params;
    }
}
