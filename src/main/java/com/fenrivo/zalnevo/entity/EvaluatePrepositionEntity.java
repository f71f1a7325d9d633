/*
 * Reads the evaluation prerequisites from a JSON document kept under one key in ZalneVoGlobal's
 * key-value store. Each list getter re-reads and re-parses the whole stored text through read(),
 * then copies the matching array's objects into entity objects. Nothing is cached between calls.
 * Missing, empty or unparseable text yields an empty object, so the lists come back empty rather
 * than failing.
 */
package com.fenrivo.zalnevo.entity;

import android.text.TextUtils;

import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.zalnevo.generator.entity.EvaluateModelEntity;
import com.zalnevo.generator.entity.EvaluatePriceBrandEntity;
import com.zalnevo.generator.entity.EvaluatePriceProvinceDictEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 评估的前置字典（可评估的品牌及其机型、工作省份）：InfoApiEvaluatePreposition 取回后整份存在本地，
 * 这里每次从存下的那份里读。没有存过时各列表为空。
 */
public class EvaluatePrepositionEntity {

    public static final String KEY_PREPOSITION = "InfoApiEvaluatePreposition";

    private JSONObject read() {
        String json = ZalneVoGlobal.getInst().getKeyValue(KEY_PREPOSITION);
        if (TextUtils.isEmpty(json)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public List<EvaluatePriceBrandEntity> getBrandList() {
        List<EvaluatePriceBrandEntity> list = new ArrayList<>();
        JSONArray brands = read().optJSONArray("brands");
        // The null check in the loop condition covers a document with no "brands" array; optString
        // gives "" for a missing "bid" or "brandName".
        for (int i = 0; brands != null && i < brands.length(); i++) {
            JSONObject brand = brands.optJSONObject(i);
            list.add(new EvaluatePriceBrandEntity(brand.optString("bid"), brand.optString("brandName")));
        }
        return list;
    }

    public List<EvaluateModelEntity> getModelsList(int brandId) {
        List<EvaluateModelEntity> list = new ArrayList<>();
        JSONArray brands = read().optJSONArray("brands");
        for (int i = 0; brands != null && i < brands.length(); i++) {
            JSONObject brand = brands.optJSONObject(i);
            // Ids are compared as text: brandId 12 matches a "bid" of "12" (a JSON number 12 also
            // reads as "12") but not "012".
            if (!String.valueOf(brandId).equals(brand.optString("bid"))) {
                // If several brands share the id, the models of all of them are appended in
                // document order.
                continue;
            }
            JSONArray models = brand.optJSONArray("models");
            for (int j = 0; models != null && j < models.length(); j++) {
                JSONObject model = models.optJSONObject(j);
                list.add(new EvaluateModelEntity(model.optString("mid"), model.optString("modelName")));
            }
        }
        return list;
    }

    public List<EvaluatePriceProvinceDictEntity> getEvaluatePriceProvinCeDictList() {
        List<EvaluatePriceProvinceDictEntity> list = new ArrayList<>();
        // Provinces sit at the top level beside "brands", not inside a brand.
        JSONArray provinces = read().optJSONArray("provinces");
        for (int i = 0; provinces != null && i < provinces.length(); i++) {
            JSONObject province = provinces.optJSONObject(i);
            list.add(new EvaluatePriceProvinceDictEntity(province.optString("pid"), province.optString("name")));
        }
        return list;
    }
}
