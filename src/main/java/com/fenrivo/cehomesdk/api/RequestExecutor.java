package com.fenrivo.cehomesdk.api;

import com.fenrivo.cehomesdk.network.BaseRecord;

/**
 * 发送旧接口请求（与 network.RequestExecutor 同一条通道）。
 */
public class RequestExecutor {

    /**
     * Gives the text shown for a failed request; errorType is one of network.RequestExecutor's
     * error types (0 no network, 1 timeout, 2 unreadable reply, 3 empty reply).
     */
    public interface ErrorHandler {
        String getErrorMessage(int errorType);
    }

    public static void execute(BaseRecord api) {
        com.fenrivo.cehomesdk.network.RequestExecutor.execute(api);
    }
}
