/*
 * Holds one tracking step. parse turns the data array of a courier reply into a list of these
 * steps in array order.
 */
package com.fenrivo.quavelia.model.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条物流记录：时间和经过。
 */
public class CourierEntity {
    private final String time;
    private final String context;

    public CourierEntity(String time, String context) {
        this.time = time;
        this.context = context;
    }

    public static List<CourierEntity> parse(JSONArray array) {
        List<CourierEntity> entities = new ArrayList<>();
        // The array must not be null. Entries that are not objects are skipped, and a missing time
        // or context becomes an empty string.
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                entities.add(new CourierEntity(item.optString("time"), item.optString("context")));
            }
        }
        return entities;
    }

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
