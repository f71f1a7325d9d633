/*
 * Sends a request through network.RequestExecutor; the result goes to the net ApiTask made for it.
 */
package com.fenrivo.cehomesdk.net;

import com.fenrivo.cehomesdk.network.BaseRecord;

/**
 * 发送旧接口请求（与 network.RequestExecutor 同一条通道）。
 */
public class RequestExecutor {

    public static void execute(BaseRecord api) {
        com.fenrivo.cehomesdk.network.RequestExecutor.execute(api);
    }
}
