/*
 * Bridges the shared network task to two callback styles: the task-style callback gets the task
 * itself and reads its response, the data-style callback gets the parsed data with a ResponseMeta,
 * or just the status. onFinish lets the base class store the response first, then dispatches; each
 * constructor sets one callback and leaves the other null.
 */
package com.fenrivo.cehomesdk.api;

import com.fenrivo.cehomesdk.network.AbstractRemoteCallException;
import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.cehomesdk.network.BaseRecord;

/**
 * 一次接口调用，T 为请求解析出的数据类型；RequestExecutor.execute(请求) 发出。
 */
public class ApiTask<T> extends com.fenrivo.cehomesdk.network.ApiTask {
    private IApiTaskCallback<ApiTask<T>> mTaskCallback;
    private ApiCallBack<T> mCallBack;

    public ApiTask(BaseRecord api, IApiTaskCallback<ApiTask<T>> callback) {
        super(api);
        mTaskCallback = callback;
    }

    public ApiTask(BaseRecord api, ApiCallBack<T> callback) {
        super(api);
        mCallBack = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ApiResponse<T> getResponse() {
        return (ApiResponse<T>) super.getResponse();
    }

    @Override
    protected void onFinish(String body, ApiResponse response, AbstractRemoteCallException error) {
        super.onFinish(body, response, error);
        if (mTaskCallback != null) {
            if (error != null) {
                mTaskCallback.serverError(this);
            } else if (response.isSuccess()) {
                mTaskCallback.handleResponse(this);
            } else {
                mTaskCallback.taskError(this);
            }
        }
        // A failed request arrives as a response that is never a success, so here it lands in
        // onFailure with its error type as the code.
        if (mCallBack != null) {
            if (response.isSuccess()) {
                mCallBack.onSuccess(getResponse().getData(),
                        new ResponseMeta(response.getErrorCode(), response.getMessage()));
            } else {
                mCallBack.onFailure(response.getErrorCode());
            }
        }
    }
}
