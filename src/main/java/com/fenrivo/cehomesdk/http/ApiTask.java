/*
 * Adapts the shared network task to Volley-style callbacks. After the base class stores the
 * response, onFinish takes one path. A transport or parse error becomes a Volley error, and a
 * success passes the cast data. A server error status goes to the ErrorCallback when one was
 * given, otherwise to onError as a VolleyError holding only the message.
 */
package com.fenrivo.cehomesdk.http;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.network.AbstractRemoteCallException;
import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.cehomesdk.network.BaseRecord;

/**
 * 一次接口调用，T 为请求解析出的数据类型；RequestExecutor.execute(请求) 发出。
 */
public class ApiTask<T> extends com.fenrivo.cehomesdk.network.ApiTask {
    private final ApiCallback<T> mCallback;
    private final ErrorCallback mErrorCallback;

    public ApiTask(BaseRecord api, ApiCallback<T> callback) {
        this(api, callback, null);
    }

    /**
     * errorCallback gets the server's error statuses instead of callback.onError.
     */
    public ApiTask(BaseRecord api, ApiCallback<T> callback, ErrorCallback errorCallback) {
        super(api);
        mCallback = callback;
        mErrorCallback = errorCallback;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onFinish(String body, ApiResponse response, AbstractRemoteCallException error) {
        super.onFinish(body, response, error);
        // Checked first because a failed request also carries an error response, which would
        // otherwise be routed as a server status.
        if (error != null) {
            mCallback.onError(toVolleyError(error));
        } else if (response.isSuccess()) {
            mCallback.onSuccess((T) response.getData());
        } else if (mErrorCallback != null) {
            mErrorCallback.onError(new ApiError(response.getErrorCode(), response.getMessage()));
        } else {
            mCallback.onError(new VolleyError(response.getMessage()));
        }
    }

    /**
     * Only the timeout and no-network types get their own Volley classes; unreadable and empty
     * replies both become ParseError, and all but the timeout wrap the original exception.
     */
    private static VolleyError toVolleyError(AbstractRemoteCallException error) {
        switch (error.getErrorType()) {
            case com.fenrivo.cehomesdk.network.RequestExecutor.NETWORK_TIMEOUT:
                return new TimeoutError();
            case com.fenrivo.cehomesdk.network.RequestExecutor.NETWORK_UNAVAILABLE:
                return new NoConnectionError(error);
            default:
                return new ParseError(error);
        }
    }
}
