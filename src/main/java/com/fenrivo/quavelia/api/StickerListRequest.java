package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.StickerEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 可申请的车贴：data 为车贴（sid、pic、name）。
 */
public class StickerListRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appSticker/stickerList";

    public StickerListRequest() {
        super(RELATIVE_URL);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONArray data = json.optJSONArray("data");
        List<StickerEntity> stickers = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject sticker = data.getJSONObject(i);
            stickers.add(new StickerEntity(null, sticker.getInt("sid"), sticker.optString("pic"),
                    sticker.optString("name"), "F", 0, now));
        }
        return new ApiResponse<List<StickerEntity>>(json, stickers);
    }
}
