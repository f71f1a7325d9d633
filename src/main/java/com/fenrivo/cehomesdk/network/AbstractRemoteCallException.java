package com.fenrivo.cehomesdk.network;

/**
 * 远程调用失败：没有应答、应答为空或无法解析，或服务端返回了错误状态。
 * getErrorType is one of RequestExecutor's error types or the server's status.
 */
public class AbstractRemoteCallException extends Exception {
    private final int mErrorType;

    public AbstractRemoteCallException(int errorType, String message, Throwable cause) {
        super(message, cause);
        mErrorType = errorType;
    }

    public int getErrorType() {
        return mErrorType;
    }
}
