/*
 * Maps the numeric error types that the SDK's request executor reports to localized message
 * strings, which it reads through the Context given at construction. Any type not matched by a
 * case falls through to the default message.
 */
package com.fenrivo.quavelia.api;

import android.content.Context;

import com.fenrivo.quavelia.R;
import com.fenrivo.cehomesdk.api.RequestExecutor;

import static com.fenrivo.cehomesdk.network.RequestExecutor.JSON_EXCEPTION;
import static com.fenrivo.cehomesdk.network.RequestExecutor.NETWORK_TIMEOUT;
import static com.fenrivo.cehomesdk.network.RequestExecutor.NETWORK_UNAVAILABLE;
import static com.fenrivo.cehomesdk.network.RequestExecutor.RESULT_NULL;

public class FenriVoServerErrorHandler implements RequestExecutor.ErrorHandler {
    /**
     * Kept for the handler's whole life and used only to resolve string resources, so it must be
     * non-null when getErrorMessage runs.
     */
    private Context context;

    public FenriVoServerErrorHandler(Context context) {
        this.context = context;
    }

    // 按错误类型返回提示文字
    @Override
    public String getErrorMessage(final int errorType) {
        // The empty start value is always replaced, since every branch, default included, assigns
        // a string before the return.
        String serverException = "";
        switch (errorType) {
            case NETWORK_UNAVAILABLE:
                serverException = context.getString(R.string.network_unavailable);
                break;
            case NETWORK_TIMEOUT:
                serverException = context.getString(R.string.network_timeout);
                break;
            case JSON_EXCEPTION:
                serverException = context.getString(R.string.json_exception);
                break;
            case RESULT_NULL:
                serverException = context.getString(R.string.network_result_null);
                break;
            // Error type 4 has no named constant here; it selects the cookie_exception string.
            case 4:
                serverException = context.getString(R.string.cookie_exception);
                break;
            default:
                serverException = context.getString(R.string
                        .default_exception);
                break;
        }
        return serverException;
    }
}
