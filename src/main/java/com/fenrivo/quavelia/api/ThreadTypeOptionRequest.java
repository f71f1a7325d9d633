/*
 * Loads the option lists for job threads, locations, ages and salaries, and packs each into a
 * single string field of a ThreadTypeOptionEntity through KeyValueEntity.boxing. Locations are
 * read recursively, so each province carries its boxed city list.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.model.entity.KeyValueEntity;
import com.fenrivo.teibaobeibbs.dao.ThreadTypeOptionEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘、求职帖的选项：data.location（省，各带 children 城市）、data.ages、data.salary，每项 id 和 value。
 * 省的城市列表装箱后放在它的 otherValue 里。
 */
public class ThreadTypeOptionRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appThread/jobOptions";

    public ThreadTypeOptionRequest() {
        super(RELATIVE_URL);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        // No data means no entity at all, rather than one with empty lists.
        if (data == null) {
            return new ApiResponse<ThreadTypeOptionEntity>(json, null);
        }
        ThreadTypeOptionEntity entity = new ThreadTypeOptionEntity();
        entity.setLocationListStr(KeyValueEntity.boxing(readList(data.optJSONArray("location"))));
        entity.setAgesListStr(KeyValueEntity.boxing(readList(data.optJSONArray("ages"))));
        entity.setSalaryListStr(KeyValueEntity.boxing(readList(data.optJSONArray("salary"))));
        entity.setCreateTime(System.currentTimeMillis());
        return new ApiResponse<ThreadTypeOptionEntity>(json, entity);
    }

    /**
     * Maps each array object to a KeyValueEntity and recurses into a non-empty children array,
     * boxing that result into otherValue; a null array yields an empty list.
     */
    private static List<KeyValueEntity> readList(JSONArray array) throws JSONException {
        List<KeyValueEntity> list = new ArrayList<KeyValueEntity>();
        // The null check sits in the loop condition, so a missing array skips the loop and the
        // empty list is returned.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            KeyValueEntity entity = KeyValueEntity.getEntity(item);
            JSONArray children = item.optJSONArray("children");
            if (children != null && children.length() > 0) {
                entity.setOtherValue(KeyValueEntity.boxing(readList(children)));
            }
            list.add(entity);
        }
        return list;
    }
}
