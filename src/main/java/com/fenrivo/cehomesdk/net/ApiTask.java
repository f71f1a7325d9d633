/*
 * Turns the network layer's single finish call into one ApiResult, so success and failure share a
 * callback.
 */
package com.fenrivo.cehomesdk.net;

import com.fenrivo.cehomesdk.network.AbstractRemoteCallException;
import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.cehomesdk.network.BaseRecord;

/**
 * 一次接口调用，R 为请求，T 为它解析出的数据类型；RequestExecutor.execute(请求) 发出，
 * 结果（成功或失败）在主线程交给 Callback.onFinish。
 */
public class ApiTask<R extends BaseRecord, T> extends com.fenrivo.cehomesdk.network.ApiTask {

    public interface Callback<T> {
        void onFinish(ApiResult<T> result);
    }

    private final Callback<T> mCallback;

    public ApiTask(R request, Callback<T> callback) {
        super(request);
        mCallback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onFinish(String body, ApiResponse response, AbstractRemoteCallException error) {
        super.onFinish(body, response, error);
        // The data is kept only on success. The error argument is not read because a failed
        // request already arrives as a non-success response carrying its type and message.
        mCallback.onFinish(new ApiResult<T>(response.isSuccess(), response.isSuccess() ? (T) response.getData() : null,
                response.getErrorCode(), response.getMessage()));
    }
}
