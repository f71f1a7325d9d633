package com.fenrivo.cehomesdk.http;

import com.android.volley.VolleyError;

/**
 * 接口回调（主线程）：onSuccess 收到请求解析出的数据；onError 收到请求失败、应答无法解析，
 * 以及（没有 ErrorCallback 时）服务端的错误状态。
 */
public interface ApiCallback<T> {
    void onSuccess(T result);

    void onError(VolleyError volleyError);
}
