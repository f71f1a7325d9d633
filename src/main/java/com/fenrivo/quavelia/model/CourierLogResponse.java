/*
 * Wraps the courier tracking reply. isOK is true only when ret is 0. getResult returns the raw
 * data array, which is null when data is absent or not an array.
 */
package com.fenrivo.quavelia.model;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 快递跟踪的应答：ret 为 0 时成功，data 为物流记录（time、context），新的在前。
 */
public class CourierLogResponse {
    private final boolean ok;
    private final JSONArray result;

    public CourierLogResponse(JSONObject json) {
        ok = json.optInt("ret", -1) == 0;
        result = json.optJSONArray("data");
    }

    public boolean isOK() {
        return ok;
    }

    public JSONArray getResult() {
        return result;
    }
}
