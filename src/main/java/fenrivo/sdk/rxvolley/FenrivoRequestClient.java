package fenrivo.sdk.rxvolley;

import android.content.Context;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.ProgressListener;

/**
 * 统一的接口请求入口：发送 FenriVoServerApiByV 描述的请求，结果在主线程交给 APIFinishCallback。
 * Requests go through RxVolley's queue (set by the Application before init).
 */
public class FenrivoRequestClient {

    public static boolean mEnableLogging = false;

    private static FenriVoHttpError sErrorHandler;

    /**
     * errorHandler gives the text for error statuses and may replace every failed response.
     */
    public static void init(Context context, FenriVoHttpError errorHandler, boolean enableLogging) {
        sErrorHandler = errorHandler;
        mEnableLogging = enableLogging;
    }

    static FenriVoHttpError getErrorHandler() {
        return sErrorHandler;
    }

    /**
     * A request whose answer nobody waits for.
     */
    public static void execute(FenriVoServerApiByV api) {
        execute(api, null, null);
    }

    public static void execute(FenriVoServerApiByV api, APIFinishCallback callback) {
        execute(api, callback, null);
    }

    /**
     * progressListener reports the upload of the request body (may be null).
     */
    public static void execute(FenriVoServerApiByV api, APIFinishCallback callback, ProgressListener progressListener) {
        String method = api.getHttpRequestType() == FenriVoServerApiByV.HTTP_POST ? "POST" : "GET";
        RxVolley.getRequestQueue().add(method, api.getUrl(), api.getSystemHeader(), api.getRequestParams(),
                api.getTag(), progressListener, new FenriVoResponseListener(api, callback));
    }

    public static void cancelRequest(String tag) {
        RxVolley.getRequestQueue().cancelAll(tag);
    }

    public static void clearAllCache() {
        RxVolley.getRequestQueue().clearCache();
    }

    public static void download(String storeFilePath, String url, ProgressListener progressListener, HttpCallback callback) {
        RxVolley.download(storeFilePath, url, progressListener, callback);
    }
}
