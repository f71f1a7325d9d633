/*
 * Picks the text shown for a server reply: a non-empty server message is used as is; otherwise
 * NETWORK_ERROR gives the network-unavailable string and any other code is formatted into the
 * generic server-error string.
 */
package com.fenrivo.quavelia.constants;

import android.text.TextUtils;

import com.fenrivo.quavelia.R;
import com.fenrivo.zalnevo.searchlist.MainApp;

/**
 * 服务端状态码对应的提示：服务端给了提示就用它，否则按状态码给出本地提示。
 */
public class BbsServerCode {
    /** No answer from the server (no network, timeout, unreadable reply). */
    public static final int NETWORK_ERROR = -1;

    public static String getHint(int code, String message) {
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        if (code == NETWORK_ERROR) {
            return MainApp.getInst().getString(R.string.network_unavailable);
        }
        // For example, code 500 with an empty message gives server_error_code formatted with 500.
        return MainApp.getInst().getString(R.string.server_error_code, code);
    }
}
