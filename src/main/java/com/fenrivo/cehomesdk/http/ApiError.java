package com.fenrivo.cehomesdk.http;

/**
 * 服务端返回的错误：状态码和提示。
 */
public class ApiError {
    private final int mErrorCode;
    private final String mMessage;

    public ApiError(int errorCode, String message) {
        mErrorCode = errorCode;
        mMessage = message;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
