/*
 * Sends every old-stack request through one shared queue and routes the outcome to the request's
 * ApiTask. execute reads method, url, headers and params from the request, and the queue's
 * callbacks feed finish or fail. finish parses the body with the request's own parseResponse,
 * while fail builds an error response and an exception of the same type. The queue's cache folder
 * and the error texts come from init.
 */
package com.fenrivo.cehomesdk.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenrivo.cehomesdk.api.RequestExecutor.ErrorHandler;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.ProgressListener;
import com.kymjs.rxvolley.http.RequestQueue;
import com.kymjs.rxvolley.http.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.InterruptedIOException;

/**
 * 旧接口的发送者：按请求的地址、头、参数和方式发出 HTTP 请求，应答交给请求自己的 parseResponse，
 * 结果在主线程交给请求的 ApiTask。A request that fails or whose body cannot be read gives an
 * error response whose status is one of the error types below and whose message comes from the
 * ErrorHandler given to init.
 */
public class RequestExecutor {

    /**
     * Error types handed to ErrorHandler.getErrorMessage.
     */
    public static final int NETWORK_UNAVAILABLE = 0;
    public static final int NETWORK_TIMEOUT = 1;
    public static final int JSON_EXCEPTION = 2;
    public static final int RESULT_NULL = 3;

    private static final String TAG = "RequestExecutor";

    public interface OnProgressListener {
        void onUpload(long progress, long progressMax);
    }

    private static ErrorHandler sErrorHandler;
    private static boolean sLogging;
    private static File sCacheFolder;
    private static RequestQueue sQueue;

    public static void init(Context context, ErrorHandler errorHandler, boolean logging) {
        sErrorHandler = errorHandler;
        sLogging = logging;
        // The queue caches under an apitask folder in the app's cache directory.
        sCacheFolder = new File(context.getCacheDir(), "apitask");
    }

    /**
     * Bounds connecting, sending and reading of every later request, in seconds each.
     */
    public static synchronized void setTimeout(int seconds) {
        // Replaces the queue, so requests already added stay on the old queue object.
        sQueue = RequestQueue.newRequestQueue(sCacheFolder, seconds);
    }

    /**
     * Made lazily with the library's default timeout when setTimeout was never called.
     */
    private static synchronized RequestQueue getQueue() {
        if (sQueue == null) {
            sQueue = RequestQueue.newRequestQueue(sCacheFolder);
        }
        return sQueue;
    }

    /**
     * Sends the request; its ApiTask (made before) gets the result on the main thread.
     */
    public static void execute(final BaseRecord api) {
        // The task is read when sending, so it must be made before execute; with no task the reply
        // is still parsed and logged but delivered nowhere.
        final ApiTask task = api.getTask();
        final OnProgressListener onProgress = task == null ? null : task.getProgressListener();
        ProgressListener progressListener = onProgress == null ? null : new ProgressListener() {
            @Override
            public void onProgress(long transferredBytes, long totalSize) {
                onProgress.onUpload(transferredBytes, totalSize);
            }
        };
        // Any type other than HTTP_POST, including unknown values, is sent as GET.
        String method = api.getHttpRequestType() == BaseRecord.HTTP_POST ? "POST" : "GET";
        getQueue().add(method, api.getUrl(), api.getHeaders(), api.getRequestParams(), api,
                progressListener, new HttpCallback() {
                    @Override
                    public void onSuccess(String body) {
                        finish(api, task, body);
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        Throwable cause = error.getCause();
                        // No status means no answer arrived: a timeout or no network.
                        int type = error.getStatusCode() == 0 && cause instanceof InterruptedIOException
                                ? NETWORK_TIMEOUT : NETWORK_UNAVAILABLE;
                        // Example: a read that times out has status 0 and an
                        // InterruptedIOException cause, giving NETWORK_TIMEOUT; a refused
                        // connection or a reply with an HTTP error status gives
                        // NETWORK_UNAVAILABLE.
                        fail(api, task, null, type, error);
                    }
                });
    }

    static void finish(BaseRecord api, ApiTask task, String body) {
        // A null or empty body fails before parsing, so parseResponse never sees it.
        if (TextUtils.isEmpty(body)) {
            fail(api, task, body, RESULT_NULL, null);
            return;
        }
        ApiResponse response;
        try {
            response = api.parseResponse(new JSONObject(body));
        } catch (JSONException e) {
            fail(api, task, body, JSON_EXCEPTION, e);
            return;
        }
        // Only parsed replies reach here, including server error statuses, which still go to
        // onFinish with no exception.
        if (sLogging) {
            Log.d(TAG, api.getUrl() + " ret=" + response.getErrorCode() + " msg=" + response.getMessage());
        }
        if (task != null) {
            task.onFinish(body, response, null);
        }
    }

    private static void fail(BaseRecord api, ApiTask task, String body, int type, Throwable cause) {
        // With no handler from init the message is an empty string rather than null.
        String message = sErrorHandler == null ? "" : sErrorHandler.getErrorMessage(type);
        if (sLogging) {
            Log.e(TAG, api.getUrl() + " error type=" + type, cause);
        }
        if (task != null) {
            // The same type and message go into both the response and the exception, so callbacks
            // reading either one see the same error.
            task.onFinish(body, new ApiResponse(type, message), new AbstractRemoteCallException(type, message, cause));
        }
    }
}
