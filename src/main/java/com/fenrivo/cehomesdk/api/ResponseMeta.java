/*
 * Immutable pair of status code and message taken from a reply; it is passed with successful
 * results and extended by the http stack's ApiError.
 */
package com.fenrivo.cehomesdk.api;

/**
 * 应答的状态部分：状态码（0 为成功）和提示。
 */
public class ResponseMeta {
    private final int mErrorCode;
    private final String mMessage;

    public ResponseMeta(int errorCode, String message) {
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
