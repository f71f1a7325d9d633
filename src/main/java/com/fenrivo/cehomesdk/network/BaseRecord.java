package com.fenrivo.cehomesdk.network;

import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 旧接口请求的基类：地址、请求头、参数、请求方式和响应解析。
 * The request goes to getServerUrl() + the relative url given to the constructor. The ApiTask
 * made with this request receives its result; RequestExecutor.execute of any of the old stacks
 * (network, http, net, api) sends it.
 */
public abstract class BaseRecord {

    /**
     * getHttpRequestType values.
     */
    public static final int HTTP_GET = 1;
    public static final int HTTP_POST = 2;

    private final String mRelativeUrl;
    private ApiTask mTask;

    public BaseRecord(String relativeUrl) {
        mRelativeUrl = relativeUrl;
    }

    public String getUrl() {
        return getServerUrl() + mRelativeUrl;
    }

    protected String getServerUrl() {
        return "";
    }

    /**
     * A new map on each call; subclasses add their headers to it.
     */
    protected Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    protected HttpParams getRequestParams() {
        return new HttpParams();
    }

    protected int getHttpRequestType() {
        return HTTP_GET;
    }

    /**
     * Reads the reply body; subclasses return their own ApiResponse carrying the parsed data and
     * may keep it in their own fields as well.
     */
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        return new ApiResponse(json, null);
    }

    void setTask(ApiTask task) {
        mTask = task;
    }

    ApiTask getTask() {
        return mTask;
    }
}
