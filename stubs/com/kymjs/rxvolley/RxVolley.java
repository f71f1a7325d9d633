// Stand-in for RxVolley (com.kymjs.rxvolley, not served by the registry): the shared request
// queue and file downloads. Without setRequestQueue a queue with no cache is made on first use.
package com.kymjs.rxvolley;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.ProgressListener;
import com.kymjs.rxvolley.http.RequestQueue;

public class RxVolley {
    private static RequestQueue sRequestQueue;

    public static synchronized void setRequestQueue(RequestQueue queue) {
        sRequestQueue = queue;
    }

    public static synchronized RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            sRequestQueue = RequestQueue.newRequestQueue(null);
        }
        return sRequestQueue;
    }

    public static void download(String storeFilePath, String url, ProgressListener progressListener,
                                HttpCallback callback) {
        getRequestQueue().download(storeFilePath, url, progressListener, callback);
    }
}
