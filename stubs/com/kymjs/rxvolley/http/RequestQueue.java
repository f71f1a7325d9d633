// Stand-in for RxVolley's RequestQueue (com.kymjs.rxvolley, not served by the registry): runs the
// requests on OkHttp 3 and hands every callback to the main thread. The folder given to
// newRequestQueue holds OkHttp's HTTP cache.
package com.kymjs.rxvolley.http;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.client.ProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestQueue {
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private final OkHttpClient mClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private RequestQueue(OkHttpClient client) {
        mClient = client;
    }

    public static RequestQueue newRequestQueue(File cacheFolder) {
        return newRequestQueue(cacheFolder, 0);
    }

    /**
     * timeoutSeconds bounds connecting, writing and reading each; 0 keeps OkHttp's 10 seconds.
     */
    public static RequestQueue newRequestQueue(File cacheFolder, int timeoutSeconds) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (timeoutSeconds > 0) {
            builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS);
        }
        if (cacheFolder != null) {
            builder.cache(new Cache(cacheFolder, CACHE_SIZE));
        }
        return new RequestQueue(builder.build());
    }

    /**
     * Sends one request: GET carries the fields as query parameters, POST as a form body, or as a
     * multipart body when the params hold a file part.
     */
    public void add(String method, String url, Map<String, String> headers, HttpParams params, Object tag,
                    final ProgressListener progressListener, final HttpCallback callback) {
        postPreStart(callback);
        final Request request;
        try {
            Request.Builder builder = new Request.Builder().tag(tag);
            Headers.Builder headerBuilder = new Headers.Builder();
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    headerBuilder.addUnsafeNonAscii(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            builder.headers(headerBuilder.build());
            if ("POST".equals(method)) {
                RequestBody body = buildBody(params);
                builder.url(url).post(progressListener == null ? body : withProgress(body, progressListener));
            } else {
                // Any method other than POST goes out as a GET here, fields in the query string;
                // RxVolley itself also sends PUT, DELETE and its other methods as they are.
                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                if (params != null) {
                    for (Map.Entry<String, String> e : params.getUrlParams().entrySet()) {
                        urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                    }
                }
                builder.url(urlBuilder.build()).get();
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            postFailure(callback, new VolleyError(0, e.getMessage(), e));
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    postFailure(callback, new VolleyError(0, e.getMessage(), e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? null : body.string();
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        postSuccess(callback, text);
                    } else {
                        postFailure(callback, new VolleyError(response.code(), response.message(), null));
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    /**
     * GETs url into the file storeFilePath; onSuccess receives that path.
     */
    public void download(final String storeFilePath, String url, final ProgressListener progressListener,
                         final HttpCallback callback) {
        postPreStart(callback);
        final Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            postFailure(callback, new VolleyError(0, e.getMessage(), e));
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    postFailure(callback, new VolleyError(0, e.getMessage(), e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        postFailure(callback, new VolleyError(response.code(), response.message(), null));
                        return;
                    }
                    final long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(storeFilePath)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            postProgress(progressListener, done, total);
                        }
                    }
                    postSuccess(callback, storeFilePath);
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    public void cancelAll(Object tag) {
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void clearCache() {
        Cache cache = mClient.cache();
        if (cache != null) {
            try {
                cache.evictAll();
            } catch (IOException ignored) {
            }
        }
    }

    private static RequestBody buildBody(HttpParams params) {
        if (params == null || params.getFileParams().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.getUrlParams().entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.getUrlParams().entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, HttpParams.FilePart> e : params.getFileParams().entrySet()) {
            HttpParams.FilePart part = e.getValue();
            multipart.addFormDataPart(e.getKey(), part.fileName,
                    RequestBody.create(MediaType.parse(part.contentType), part.data));
        }
        return multipart.build();
    }

    private RequestBody withProgress(final RequestBody body, final ProgressListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long mWritten;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        mWritten += byteCount;
                        postProgress(listener, mWritten, total);
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }

    private void postPreStart(final HttpCallback callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPreStart();
            }
        });
    }

    private void postProgress(final ProgressListener listener, final long done, final long total) {
        if (listener == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(done, total);
            }
        });
    }

    private void postSuccess(final HttpCallback callback, final String t) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(t);
                callback.onFinish();
            }
        });
    }

    private void postFailure(final HttpCallback callback, final VolleyError error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
                callback.onFinish();
            }
        });
    }
}
