/*
 * Fetches one page of the user's favourite threads and maps each item to a
 * MyFavouriteThreadEntity. It extends PersonalCenterRecord, so its Callback can receive the
 * result.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.MyFavouriteThreadEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏：用户 userId 收藏的帖子，第 page 页；data 为帖子（本地按 tid 存，重取时覆盖）。
 */
public class MyFavouriteThreadRequest extends PersonalCenterRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/myFavourites";
    private final int mPage;

    public MyFavouriteThreadRequest(int userId, int page) {
        super(RELATIVE_URL, userId);
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("page", mPage);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // tid fills the first two slots, the first widened to long, and getInt makes tid
        // mandatory. dateline arrives in seconds and is scaled to milliseconds, so 1500000000
        // becomes 1500000000000.
        return list(json, item -> new MyFavouriteThreadEntity((long) item.getInt("tid"), item.getInt("tid"), item.optString("title"),
                item.optString("url"), item.optString("author"), item.optInt("authorid"), item.optLong("dateline") * 1000,
                item.optInt("views"), item.optInt("replies"), item.optInt("haspic"), item.optInt("digest"),
                System.currentTimeMillis()));
    }
}
