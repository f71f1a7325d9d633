/*
 * Adapts a string-typed ApiCallBack to typed results: subclasses supply the parser and the two
 * outcome methods, and the string onSuccess and onFailure here only translate into those.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.api.ApiCallBack;
import com.fenrivo.cehomesdk.api.ResponseMeta;

/**
 * 旧首页的接口回调（主线程）：请求把应答原文交来，parseReponseData 读成 T 后交给 onSuccess；
 * 请求失败或服务端返回错误状态时 onException。
 */
public abstract class ApiCallback<T> implements ApiCallBack<String> {

    public abstract void onSuccess(T responseData);

    public abstract void onException(Exception e);

    public abstract T parseReponseData(String apiResponseString);

    @Override
    public void onSuccess(String apiResponseString, ResponseMeta responseMeta) {
        // Parsing runs first and its result, whatever it is, goes straight to onSuccess; an
        // exception thrown by parseReponseData is not turned into onException here.
        onSuccess(parseReponseData(apiResponseString));
    }

    @Override
    public void onFailure(int errorCode) {
        // The error code survives only inside the message, e.g. code 404 gives "request failed:
        // 404".
        onException(new Exception("request failed: " + errorCode));
    }
}
