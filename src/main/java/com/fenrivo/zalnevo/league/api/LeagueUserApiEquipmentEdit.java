/*
 * Builds the edit request by reusing the publish request's field mapping with the edit URL. It
 * then adds the equipment id, the image lock flag and the comma-joined ids of deleted images.
 */
package com.fenrivo.zalnevo.league.api;

import android.text.TextUtils;

import com.fenrivo.zalnevo.league.entity.LeagueAddImgEntity;

import java.util.List;

/**
 * 加盟商/车商修改设备：发布的各项，外加设备id、删掉的服务器图片id（delImgIds，逗号分隔）和图片是否已锁定。
 */
public class LeagueUserApiEquipmentEdit extends LeagueUserApiEquipmentPublish {

    private static final String RELATIVE_URL = "/unionerAndDealer/eq/edit";

    public LeagueUserApiEquipmentEdit(String sessionId, String contacterName, String contacterMobile, String sn, String categoryId,
                                      String brandId, String modelId, String seriesId, String childCategoryId, String price, int outYear,
                                      String provinceId, String cityId, String countyId, int hasInvoice, int hasCertificate, long hours,
                                      int isDachui, int operationType, int isOfficialPaint, int isNotDebts, int isNotSell,
                                      String maintenanceHistoryIds, String accidentIds, String structureIds, int outAddress, String desc,
                                      String indemnityIds, List<LeagueAddImgEntity> imgList, List<LeagueAddImgEntity> delImgList,
                                      String eqId, boolean lockEqImage) {
        super(RELATIVE_URL, sessionId, contacterName, contacterMobile, sn, categoryId, brandId, modelId, seriesId, childCategoryId, price,
                outYear, provinceId, cityId, countyId, hasInvoice, hasCertificate, hours, isDachui, operationType, isOfficialPaint,
                isNotDebts, isNotSell, maintenanceHistoryIds, accidentIds, structureIds, outAddress, desc, indemnityIds, imgList);
        // Runs after super returns, so these keys come after the publish fields in the ordered
        // parameter map and are sent with them.
        put("eqId", eqId);
        // Sent as "true" or "false".
        put("lockEqImage", Boolean.toString(lockEqImage));
        StringBuilder delImgIds = new StringBuilder();
        if (delImgList != null) {
            for (LeagueAddImgEntity entity : delImgList) {
                // Entities without an id are skipped, so only images that have a server id are
                // listed. For example, ids "7", empty and "9" give "7,9".
                if (TextUtils.isEmpty(entity.getId())) {
                    continue;
                }
                if (delImgIds.length() > 0) {
                    delImgIds.append(",");
                }
                delImgIds.append(entity.getId());
            }
        }
        // A null or empty list sends an empty string rather than leaving the key out.
        put("delImgIds", delImgIds.toString());
    }
}
