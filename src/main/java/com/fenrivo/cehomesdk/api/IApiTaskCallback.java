package com.fenrivo.cehomesdk.api;

/**
 * 接口回调（主线程），T 为 ApiTask：handleResponse 成功，taskError 服务端返回错误状态，
 * serverError 请求失败或应答无法解析。
 */
public interface IApiTaskCallback<T> {
    void handleResponse(T response);

    void taskError(T task);

    void serverError(T task);
}
