package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.model.entity.ApplyStickerEntity;
import com.fenrivo.teibaobeibbs.dao.ProgressEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户最近一次车贴申请的进度：单号、时间、状态（0 审核中，1 审核通过）、快递公司和单号、
 * 申请的车贴（id、name、pic、number）。没有申请时 data 为空。
 */
public class ApplyProgressRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appSticker/progress";
    private final int mUserId;

    public ApplyProgressRequest(int userId) {
        super(RELATIVE_URL);
        mUserId = userId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("uid", mUserId);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        if (data == null || data.length() == 0) {
            return new ApiResponse<ProgressEntity>(json, null);
        }
        JSONArray stickerArray = data.optJSONArray("applysticker");
        List<ApplyStickerEntity> stickers = new ArrayList<>();
        for (int i = 0; stickerArray != null && i < stickerArray.length(); i++) {
            stickers.add(ApplyStickerEntity.getEntity(stickerArray.getJSONObject(i)));
        }
        return new ApiResponse<ProgressEntity>(json, new ProgressEntity(null, data.optInt("pid"),
                data.optString("ordernumber"), data.optString("expressnumber"), data.optString("company"),
                data.optString("companyen"), data.optLong("dateline"), ApplyStickerEntity.boxing(stickers),
                data.optInt("status"), System.currentTimeMillis()));
    }
}
