package com.fenrivo.quavelia.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页交给 App 的附加 JSON（setExterJson）：读成 JSONObject，格式不对时抛出 JSONException 由调用处处理。
 * 树里没有哪一处说明这份 JSON 带什么、App 拿它做什么，所以读完不再做别的。
 */
public class ExterJsonParser {

    public static JSONObject parse(String json) throws JSONException {
        return new JSONObject(json);
    }
}
