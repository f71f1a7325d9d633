/*
 * Requests the activity list from the forum server and reads each data item into a
 * GetActivityEntity, with null as its first argument and one shared fetch time on every item.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.GetActivityEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 论坛的活动：data 为活动（subject、pic、link、time）。
 */
public class ActivityListRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appActivity/list";

    public ActivityListRequest() {
        super(RELATIVE_URL);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // Read once before parsing, so every item of one response carries the same timestamp.
        long now = System.currentTimeMillis();
        return list(json, item -> new GetActivityEntity(null, item.optString("subject"), item.optString("pic"),
                item.optString("link"), item.optLong("time"), now));
    }
}
