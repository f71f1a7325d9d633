/*
 * Requests one user's latest sticker application and reads the data object into a ProgressEntity,
 * or null when data is absent or empty, with the applied stickers read row by row and boxed.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.model.entity.ApplyStickerEntity;
import com.fenrivo.teibaobeibbs.dao.ProgressEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户最近一次车贴申请的进度：单号、时间、状态（0 审核中，1 审核通过）、快递公司和单号、
 * 申请的车贴（id、name、pic、number）。没有申请时 data 为空。
 */
public class ApplyProgressRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appSticker/progress";

    public ApplyProgressRequest(int userId) {
        super(RELATIVE_URL, userId);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // dateline is passed on as received, without the seconds-to-milliseconds step other
        // requests use; a missing applysticker array gives an empty list to
        // ApplyStickerEntity.boxing.
        return one(json, data -> new ProgressEntity(null, data.optInt("pid"),
                data.optString("ordernumber"), data.optString("expressnumber"), data.optString("company"),
                data.optString("companyen"), data.optLong("dateline"),
                ApplyStickerEntity.boxing(rows(data.optJSONArray("applysticker"), ApplyStickerEntity::getEntity)),
                data.optInt("status"), System.currentTimeMillis()));
    }
}
