/*
 * Subclasses pass their relative path to the constructor and add their own parameters; this class
 * supplies the server base and the extra header for all of them. The session id can be changed and
 * is read each time the headers are built, so setSessionId must be called before the request runs.
 */
package com.fenrivo.zalnevo.searchlist.api;

import android.text.TextUtils;

import com.fenrivo.URLConstants;

import java.util.Map;

import fenrivo.sdk.rxvolley.FenriVoServerApiByV;

/**
 * 二手设备接口的基类：请求发往 URLConstants 里的服务地址（RELEASE_SERVER 选正式或测试）。
 * A login session id, when the api has one, goes in the sessionId header.
 */
public class ZalneVoServerByVoApi extends FenriVoServerApiByV {

    private String mSessionId;

    public ZalneVoServerByVoApi(String relativeUrl) {
        super(relativeUrl);
    }

    @Override
    protected String getServerUrl() {
        // The RELEASE_SERVER flag chooses between the release address and the test address.
        return URLConstants.RELEASE_SERVER ? URLConstants.INSTANCE.getSERVER_URL_RELEASE() : URLConstants.INSTANCE.getSERVER_URL_TEST();
    }

    @Override
    protected Map<String, String> getSystemHeader() {
        Map<String, String> headerMap = super.getSystemHeader();
        // Null and empty ids both skip the header, so no sessionId header is ever sent empty.
        if (!TextUtils.isEmpty(getSessionId())) {
            headerMap.put("sessionId", getSessionId());
        }
        return headerMap;
    }

    protected String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }
}
