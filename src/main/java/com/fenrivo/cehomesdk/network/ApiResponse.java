package com.fenrivo.cehomesdk.network;

import org.json.JSONObject;

/**
 * 接口返回：状态码 ret（0 为成功）、提示 msg 和解析出的数据。
 * A failed request (no answer, unreadable body) is an ApiResponse with the error type of
 * RequestExecutor as its status and the error handler's text as its message; it is never a
 * success, also for type 0 (network unavailable).
 */
public class ApiResponse<T> {
    public static final int SUCCESS = 0;

    private final int mStatus;
    private final String mMessage;
    private final T mData;
    private final boolean mFailed;

    /**
     * "ret" is required (JSONException when absent or not numeric); "msg" may be missing.
     */
    public ApiResponse(JSONObject json, T data) throws org.json.JSONException {
        mStatus = json.getInt("ret");
        mMessage = json.optString("msg");
        mData = data;
        mFailed = false;
    }

    public ApiResponse(int status, String message) {
        mStatus = status;
        mMessage = message;
        mData = null;
        mFailed = true;
    }

    public boolean isSuccess() {
        return !mFailed && mStatus == SUCCESS;
    }

    public int getErrorCode() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public T getData() {
        return mData;
    }
}
