package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.GetActivityEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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
        JSONArray data = json.optJSONArray("data");
        List<GetActivityEntity> activities = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            activities.add(new GetActivityEntity(null, item.optString("subject"), item.optString("pic"),
                    item.optString("link"), item.optLong("time"), now));
        }
        return new ApiResponse<List<GetActivityEntity>>(json, activities);
    }
}
