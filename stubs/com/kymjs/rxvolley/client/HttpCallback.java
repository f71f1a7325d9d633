// Stand-in for RxVolley's HttpCallback (com.kymjs.rxvolley, not served by the registry). Every
// method runs on the main thread: onPreStart, then onSuccess or onFailure, then onFinish.
package com.kymjs.rxvolley.client;

import com.kymjs.rxvolley.http.VolleyError;

public class HttpCallback {

    public void onPreStart() {
    }

    /**
     * The response body as text; for a download, the path of the stored file.
     */
    public void onSuccess(String t) {
    }

    /**
     * Hands on to onFailure(int, String) with the HTTP status (0 when no response arrived).
     */
    public void onFailure(VolleyError error) {
        onFailure(error.getStatusCode(), error.getMessage());
    }

    public void onFailure(int errorNo, String strMsg) {
    }

    public void onFinish() {
    }
}
