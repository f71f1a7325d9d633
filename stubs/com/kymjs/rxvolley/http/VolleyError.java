// Stand-in for RxVolley's VolleyError (com.kymjs.rxvolley, not served by the registry): a failed
// request, with its HTTP status or 0 when no response arrived.
package com.kymjs.rxvolley.http;

public class VolleyError extends Exception {
    private final int mStatusCode;

    public VolleyError(int statusCode, String message, Throwable cause) {
        super(message, cause);
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
