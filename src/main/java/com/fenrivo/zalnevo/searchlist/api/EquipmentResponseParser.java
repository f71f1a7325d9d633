/*
 * Parses an equipment list response: Gson maps each object in result.items onto
 * EquipMentListEntity by field name. Each entity then gets the paramStatus the caller passed and
 * the time of parsing.
 */
package com.fenrivo.zalnevo.searchlist.api;

import com.google.gson.Gson;
import com.zalnevo.generator.entity.EquipMentListEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表的回应：result.items 里每台设备按字段名读成 EquipMentListEntity，记下所属的状态（paramStatus，
 * 本地缓存按它分组）和取回的时间。
 */
public class EquipmentResponseParser extends FenrivoBasicResponse {
    public final List<EquipMentListEntity> mListEntities = new ArrayList<>();

    public EquipmentResponseParser(JSONObject jsonObject, String paramStatus) throws JSONException {
        super(jsonObject);
        JSONArray array = jsonObject.getJSONObject("result").getJSONArray("items");
        // One Gson instance serves every item in the loop.
        Gson gson = new Gson();
        for (int i = 0; i < array.length(); i++) {
            // Each item is turned back into JSON text for Gson. Keys with no matching field are
            // ignored, and fields with no key keep their defaults.
            EquipMentListEntity entity = gson.fromJson(array.getJSONObject(i).toString(), EquipMentListEntity.class);
            entity.setParamStatus(paramStatus);
            entity.setModelCreateTime(System.currentTimeMillis());
            mListEntities.add(entity);
        }
    }
}
