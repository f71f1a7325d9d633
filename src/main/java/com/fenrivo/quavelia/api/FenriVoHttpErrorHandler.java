/*
 * Implements the request library's error hook. interceptError returns each response unchanged, and
 * getErrorMessage turns an error code into user-facing text taken from string resources.
 */
package com.fenrivo.quavelia.api;

import android.content.Context;

import fenrivo.sdk.rxvolley.FenriVoHttpError;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.utils.NetworkUtils;

import com.fenrivo.quavelia.R;
import java.net.HttpURLConnection;

/**
 * 异常处理
 */
public class FenriVoHttpErrorHandler implements FenriVoHttpError {

    /**
     * Needed to resolve string resources and to query connectivity. It is held for as long as the
     * handler lives.
     */
    private Context mContext;

    public FenriVoHttpErrorHandler(Context context) {
        this.mContext = context;
    }

    @Override
    public FenrivoBasicResponse interceptError(FenrivoBasicResponse basicResponse) {
        return basicResponse;
    }

    @Override
    public String getErrorMessage(int errorCode) {
        // Several codes share the timeout text: NETWORK_EXCEPTION, HTTP 408 and HTTP 502 all
        // return network_timeout.
        switch (errorCode) {
            case JSON_EXCEPTION:
                return mContext.getString(R.string.json_exception);

            case NETWORK_EXCEPTION:
                return mContext.getString(R.string.network_timeout);

            case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                return mContext.getString(R.string.network_timeout);

            case HttpURLConnection.HTTP_NOT_FOUND:
                return mContext.getString(R.string.http_error_code_404);

            case HttpURLConnection.HTTP_BAD_GATEWAY:
                return mContext.getString(R.string.network_timeout);

            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                return mContext.getString(R.string.http_error_code_500);

            case HttpURLConnection.HTTP_UNAVAILABLE:
                return mContext.getString(R.string.http_error_code_503);

            case NOT_AVAILABLE_NETWORK_:
                // Connectivity is checked when the message is requested. With no network the
                // message says the network is unavailable, and otherwise it falls back to the
                // timeout text.
                if (!NetworkUtils.isNetworkAvaliable(mContext))
                    return mContext.getString(R.string.network_unavailable);
                else
                    return mContext.getString(R.string.network_timeout);

            case NOT_DATA_EXCEPTION:
                return mContext.getString(R.string.network_result_null);

            default:
                // Any code not listed gets the timeout text with the code appended in brackets.
                // For example, 403 yields that text followed by "[403]".
                return mContext.getString(R.string.network_timeout) + "[" + errorCode + "]";
        }
    }

}
