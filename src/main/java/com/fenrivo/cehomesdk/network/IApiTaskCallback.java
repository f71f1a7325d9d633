package com.fenrivo.cehomesdk.network;

/**
 * 接口回调：onSuccess 收到应答的原文（T 为 String），onFailure 收到请求和失败原因。
 * Both run on the main thread.
 */
public interface IApiTaskCallback<T> {
    void onSuccess(T body);

    void onFailure(BaseRecord baseClientRequest, AbstractRemoteCallException exception);
}
