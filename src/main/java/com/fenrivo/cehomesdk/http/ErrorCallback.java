/*
 * Receives a server error status when passed to the http ApiTask.
 */
package com.fenrivo.cehomesdk.http;

/**
 * 服务端返回错误状态时的回调（主线程）。
 */
public interface ErrorCallback {
    void onError(ApiError apiError);
}
