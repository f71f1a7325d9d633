/*
 * Parses a paged equipment list response. It reads result.total, then turns each object in
 * result.items into an EquipmentRecordListEntity. The entities are kept in mListEntities in the
 * order of the array. Any required key that is missing makes the constructor throw, so no partial
 * list is returned.
 */
package com.fenrivo.zalnevo.searchlist.api;

import com.zalnevo.generator.entity.EquipmentRecordListEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

/**
 * 设备列表的解析（浏览记录、二手设备列表）：result 里的 total 和 items（每项一台设备，带它的标签）。
 */
public class EquipmentRecordResponseParser extends FenrivoBasicResponse {
    public final List<EquipmentRecordListEntity> mListEntities = new ArrayList<>();
    /**
     * Read from result.total as the server sends it, independent of how many items this page
     * holds.
     */
    public final int mTotal;

    public EquipmentRecordResponseParser(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // getJSONObject, getInt and getJSONArray throw JSONException when result, total or items
        // is missing, so the whole parse fails.
        JSONObject result = jsonObject.getJSONObject("result");
        mTotal = result.getInt("total");
        JSONArray array = result.getJSONArray("items");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            EquipmentRecordListEntity entity = new EquipmentRecordListEntity();
            // Only eqId and eqTitle are required, and a missing one aborts the parse of the whole
            // page. The text fields below fall back to an empty string through optString, and each
            // show flag falls back to false through optBoolean.
            entity.setEqId(o.getInt("eqId"));
            entity.setEqTitle(o.getString("eqTitle"));
            entity.setPriceInfo(o.optString("priceInfo"));
            entity.setMidImageUrl(o.optString("midImageUrl"));
            entity.setDetailUrl(o.optString("detailUrl"));
            entity.setEqTimeInfo(o.optString("eqTimeInfo"));
            entity.setAreaInfo(o.optString("areaInfo"));
            entity.setTitle(o.optString("title"));
            entity.setDownPaymentStr(o.optString("downPaymentStr"));
            entity.setReducedPriceStr(o.optString("reducedPriceStr"));
            entity.setOwnerId(o.optString("ownerId"));
            entity.setT_showStrictSelection(o.optBoolean("showStrictSelection"));
            entity.setShowSelfSupport(o.optBoolean("showSelfSupport"));
            entity.setShowRetreat(o.optBoolean("showRetreat"));
            entity.setShowExcluseive(o.optBoolean("showExcluseive"));
            entity.setShowInspect(o.optBoolean("showInspect"));
            entity.setShowQuality(o.optBoolean("showQuality"));
            entity.setShowManagerRecommend(o.optBoolean("showManagerRecommend"));
            entity.setShowSold(o.optBoolean("showSold"));
            entity.setShowFixedPrice(o.optBoolean("showFixedPrice"));
            entity.setShowVideo(o.optBoolean("showVideo"));
            entity.setShowTiejiaBao(o.optBoolean("showTiejiaBao"));
            entity.setShowDealer(o.optBoolean("showDealer"));
            entity.setShowFiveRetreat(o.optBoolean("showFiveRetreat"));
            entity.setShowUnrightPay(o.optBoolean("showUnrightPay"));
            entity.setShowNewUpload(o.optBoolean("showNewUpload"));
            entity.setShowVerifiedLabel(o.optBoolean("showVerifiedLabel"));
            entity.setShowNewYearActiveLabel(o.optBoolean("showNewYearActiveLabel"));
            // Each entity is stamped with the parse time, so all items of one page carry nearly
            // the same time.
            entity.setModelCreateTime(System.currentTimeMillis());
            mListEntities.add(entity);
        }
    }
}
