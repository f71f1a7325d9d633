/*
 * Requests the auction list from the forum server and reads each data item into a
 * GetAuctionActivityEntity, with null as its first argument and one shared fetch time on every
 * item.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.GetAuctionActivityEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拍卖活动：data 为拍卖（name、pic、link、status、category、brand、location、time）。
 */
public class AuctionListRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appActivity/auctionList";

    public AuctionListRequest() {
        super(RELATIVE_URL);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // Taken once so all items of one response share the same fetch time; time itself is copied
        // unconverted.
        long now = System.currentTimeMillis();
        return list(json, item -> new GetAuctionActivityEntity(null, item.optString("name"), item.optString("pic"),
                item.optString("link"), item.optInt("status"), item.optString("category"), item.optString("brand"),
                item.optString("location"), item.optLong("time"), now));
    }
}
