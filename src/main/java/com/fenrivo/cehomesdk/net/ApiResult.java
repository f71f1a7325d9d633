/*
 * Immutable result handed to net.ApiTask's callback; for a failed request errorCode is the network
 * error type or the server status, and message is the error handler's text or the server's msg.
 */
package com.fenrivo.cehomesdk.net;

/**
 * 接口结果：是否成功、解析出的数据（失败时为 null）、状态码和提示。
 */
public class ApiResult<T> {
    private final boolean mSuccessful;
    private final T mResults;
    private final int mErrorCode;
    private final String mMessage;

    public ApiResult(boolean successful, T results, int errorCode, String message) {
        mSuccessful = successful;
        mResults = results;
        mErrorCode = errorCode;
        mMessage = message;
    }

    public boolean isSuccessful() {
        return mSuccessful;
    }

    public T getResults() {
        return mResults;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
