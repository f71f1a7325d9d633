package com.fenrivo.zalnevo.searchlist.api;

import com.zalnevo.generator.entity.EquipmentRecordListEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

/**
 * 浏览记录列表的解析：result 里的 total 和 items（每项一台设备）。
 */
public class EquipmentRecordResponseParser extends FenrivoBasicResponse {
    public final List<EquipmentRecordListEntity> mListEntities = new ArrayList<>();
    public final int mTotal;

    public EquipmentRecordResponseParser(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        JSONObject result = jsonObject.getJSONObject("result");
        mTotal = result.getInt("total");
        JSONArray array = result.getJSONArray("items");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            EquipmentRecordListEntity entity = new EquipmentRecordListEntity();
            entity.setEqId(o.getInt("eqId"));
            entity.setEqTitle(o.getString("eqTitle"));
            entity.setPriceInfo(o.optString("priceInfo"));
            entity.setMidImageUrl(o.optString("midImageUrl"));
            entity.setDetailUrl(o.optString("detailUrl"));
            entity.setEqTimeInfo(o.optString("eqTimeInfo"));
            entity.setAreaInfo(o.optString("areaInfo"));
            entity.setModelCreateTime(System.currentTimeMillis());
            mListEntities.add(entity);
        }
    }
}
