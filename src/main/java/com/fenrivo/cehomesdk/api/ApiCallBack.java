package com.fenrivo.cehomesdk.api;

/**
 * 接口回调（主线程）：成功时收到解析出的数据和状态，失败时收到错误码。
 */
public interface ApiCallBack<T> {
    void onSuccess(T resultObject, ResponseMeta responseMeta);

    /**
     * The server's status, or network.RequestExecutor's error type when no reply was read.
     */
    void onFailure(int errorCode);
}
