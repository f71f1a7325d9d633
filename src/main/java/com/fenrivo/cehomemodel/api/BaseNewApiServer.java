/*
 * Parent for most requests here: their relative paths resolve against BbsConstants.SERVER_URL
 * unless a subclass overrides getServerUrl, and the request type is 2.
 */
package com.fenrivo.cehomemodel.api;

import com.fenrivo.cehomemodel.constants.BbsConstants;

public class BaseNewApiServer extends FenrivoServerByApi {
    public BaseNewApiServer(String relativeUrl) {
        super(relativeUrl);
    }

    @Override
    protected String getServerUrl() {
        return BbsConstants.SERVER_URL;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }


}
