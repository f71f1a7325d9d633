/*
 * Carries a server error status to an ErrorCallback; it adds nothing to ResponseMeta but its type.
 */
package com.fenrivo.cehomesdk.http;

import com.fenrivo.cehomesdk.api.ResponseMeta;

/**
 * 服务端返回的错误：状态码和提示（应答的状态部分）。
 */
public class ApiError extends ResponseMeta {

    public ApiError(int errorCode, String message) {
        super(errorCode, message);
    }
}
