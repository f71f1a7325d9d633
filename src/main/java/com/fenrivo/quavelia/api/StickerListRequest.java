/*
 * Fetches the stickers a user can apply for and maps each answer item to a StickerEntity, all
 * stamped with one shared fetch time.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.StickerEntity;

import org.json.JSONException;
import org.json.JSONObject;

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
        // Read once, so every entity built from one answer carries the same creation time.
        long now = System.currentTimeMillis();
        return list(json, sticker -> new StickerEntity(null, sticker.getInt("sid"), sticker.optString("pic"),
                sticker.optString("name"), "F", 0, now));
    }
}
