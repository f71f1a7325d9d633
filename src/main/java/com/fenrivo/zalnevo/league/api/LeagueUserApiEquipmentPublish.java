/*
 * Collects the equipment form into an insertion-ordered map and sends it as request parameters on
 * top of the base ones. The public constructor targets the add URL. The protected one takes any
 * URL, so the edit request can reuse the same field mapping and then add its own keys through put.
 * getRequestParams copies the map at request time, so every put made in any constructor is
 * included. Images are reduced to a JSON array of those that already have an uploaded address.
 */
package com.fenrivo.zalnevo.league.api;

import android.text.TextUtils;

import com.fenrivo.zalnevo.league.entity.LeagueAddImgEntity;
import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 加盟商/车商发布设备：表单各项（字段名同设备详情的返回）和已上传的图片（imgsStr：位置与地址）。
 */
public class LeagueUserApiEquipmentPublish extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/unionerAndDealer/eq/add";

    /**
     * LinkedHashMap keeps the parameters in the order they were put. A later put with the same key
     * replaces the value but keeps the first position.
     */
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public LeagueUserApiEquipmentPublish(String sessionId, String contacterName, String contacterMobile, String sn, String categoryId,
                                         String brandId, String modelId, String seriesId, String childCategoryId, String price, int outYear,
                                         String provinceId, String cityId, String countyId, int hasInvoice, int hasCertificate, long hours,
                                         int isDachui, int operationType, int isOfficialPaint, int isNotDebts, int isNotSell,
                                         String maintenanceHistoryIds, String accidentIds, String structureIds, int outAddress, String desc,
                                         String indemnityIds, List<LeagueAddImgEntity> imgList) {
        // Delegates with the add URL. All field mapping is done in the protected constructor.
        this(RELATIVE_URL, sessionId, contacterName, contacterMobile, sn, categoryId, brandId, modelId, seriesId, childCategoryId, price,
                outYear, provinceId, cityId, countyId, hasInvoice, hasCertificate, hours, isDachui, operationType, isOfficialPaint,
                isNotDebts, isNotSell, maintenanceHistoryIds, accidentIds, structureIds, outAddress, desc, indemnityIds, imgList);
    }

    protected LeagueUserApiEquipmentPublish(String relativeUrl, String sessionId, String contacterName, String contacterMobile, String sn,
                                            String categoryId, String brandId, String modelId, String seriesId, String childCategoryId,
                                            String price, int outYear, String provinceId, String cityId, String countyId, int hasInvoice,
                                            int hasCertificate, long hours, int isDachui, int operationType, int isOfficialPaint,
                                            int isNotDebts, int isNotSell, String maintenanceHistoryIds, String accidentIds,
                                            String structureIds, int outAddress, String desc, String indemnityIds,
                                            List<LeagueAddImgEntity> imgList) {
        // Field initializers run once super returns and before this body, so mParams exists by the
        // first put below.
        super(relativeUrl);
        setSessionId(sessionId);
        put("contacterName", contacterName);
        put("contacterMobile", contacterMobile);
        put("sn", sn);
        put("categoryId", categoryId);
        put("brandId", brandId);
        put("modelId", modelId);
        // Several keys differ from their parameter names: seriesId goes as serialId,
        // childCategoryId as secondCategoryId, and outYear as outDate.
        put("serialId", seriesId);
        put("secondCategoryId", childCategoryId);
        put("price", price);
        // Numbers are sent as decimal strings, so hours 3500 becomes "3500".
        put("outDate", Integer.toString(outYear));
        put("provinceId", provinceId);
        put("cityId", cityId);
        put("countyId", countyId);
        put("invoice", Integer.toString(hasInvoice));
        put("cert", Integer.toString(hasCertificate));
        put("hours", Long.toString(hours));
        put("hammerStatus", Integer.toString(isDachui));
        put("conditionStatus", Integer.toString(operationType));
        put("bodyPaintStatus", Integer.toString(isOfficialPaint));
        put("claimsStatus", Integer.toString(isNotDebts));
        put("firstHandStatus", Integer.toString(isNotSell));
        put("repairHistoryStatusStr", maintenanceHistoryIds);
        put("accidentStatusStr", accidentIds);
        put("structurePartStatusStr", structureIds);
        put("origin", Integer.toString(outAddress));
        put("remark", desc);
        put("promiseStatusStr", indemnityIds);
        put("imgsStr", imagesJson(imgList));
    }

    protected void put(String key, String value) {
        // A null value is stored as an empty string, so every key that is put is sent.
        mParams.put(key, value == null ? "" : value);
    }

    /**
     * The uploaded images (those with an address): id (empty for a new one), position and address.
     */
    protected static String imagesJson(List<LeagueAddImgEntity> imgList) {
        JSONArray images = new JSONArray();
        // A null list gives "[]", so imgsStr is never null.
        if (imgList == null) {
            return images.toString();
        }
        try {
            for (LeagueAddImgEntity entity : imgList) {
                // Entries with no uploaded address are left out, even when they have a local path.
                if (TextUtils.isEmpty(entity.getUrl())) {
                    continue;
                }
                // An image without an id is sent with id "", so every element carries the id,
                // position and path keys.
                images.put(new JSONObject().put("id", entity.getId() == null ? "" : entity.getId())
                        .put("position", entity.getPosition()).put("path", entity.getUrl()));
            }
        } catch (JSONException e) {
            // JSONException is rethrown unchecked so that the constructor calling this need not
            // declare it.
            throw new IllegalStateException(e);
        }
        return images.toString();
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        // Added after the base parameters, in the order they were put.
        for (Map.Entry<String, String> param : mParams.entrySet()) {
            httpParams.put(param.getKey(), param.getValue());
        }
        return httpParams;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
