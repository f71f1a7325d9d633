package com.fenrivo.cehomesdk.network;

/**
 * 一次接口调用：把请求和回调连在一起，RequestExecutor.execute(请求) 发出后结果在主线程交给回调。
 * Making the task ties it to the request; a later task for the same request replaces it.
 */
public class ApiTask {

    public interface OnResponseListener {
        /**
         * The parsed response, or an error response (isSuccess false) when the request failed.
         */
        void onResponse(ApiResponse response);
    }

    public interface Callback {
        void onSuccess(ApiTask task);

        void onFailed(ApiTask task);
    }

    private final BaseRecord mApi;
    private OnResponseListener mResponseListener;
    private IApiTaskCallback mTaskCallback;
    private Callback mCallback;
    private RequestExecutor.OnProgressListener mProgressListener;
    private ApiResponse mResponse;

    protected ApiTask(BaseRecord api) {
        mApi = api;
        api.setTask(this);
    }

    public ApiTask(BaseRecord api, OnResponseListener listener) {
        this(api);
        mResponseListener = listener;
    }

    public ApiTask(BaseRecord api, IApiTaskCallback callback) {
        this(api);
        mTaskCallback = callback;
    }

    public ApiTask(BaseRecord api, Callback callback) {
        this(api, callback, null);
    }

    public ApiTask(BaseRecord api, Callback callback, RequestExecutor.OnProgressListener progressListener) {
        this(api);
        mCallback = callback;
        mProgressListener = progressListener;
    }

    public BaseRecord getApi() {
        return mApi;
    }

    /**
     * The response of the finished request (null before).
     */
    public ApiResponse getResponse() {
        return mResponse;
    }

    RequestExecutor.OnProgressListener getProgressListener() {
        return mProgressListener;
    }

    /**
     * Called on the main thread once the request is over. body is the reply text (null when none
     * arrived); response is the parsed reply or the error response; error is set when the request
     * failed before a response could be parsed.
     */
    @SuppressWarnings("unchecked")
    protected void onFinish(String body, ApiResponse response, AbstractRemoteCallException error) {
        mResponse = response;
        if (mResponseListener != null) {
            mResponseListener.onResponse(response);
        }
        if (mTaskCallback != null) {
            // The callback reads the reply text itself, so a reply that is not our envelope
            // still reaches it.
            if (body != null && !body.isEmpty()) {
                mTaskCallback.onSuccess(body);
            } else {
                mTaskCallback.onFailure(mApi, error != null ? error
                        : new AbstractRemoteCallException(response.getErrorCode(), response.getMessage(), null));
            }
        }
        if (mCallback != null) {
            if (response.isSuccess()) {
                mCallback.onSuccess(this);
            } else {
                mCallback.onFailed(this);
            }
        }
    }
}
