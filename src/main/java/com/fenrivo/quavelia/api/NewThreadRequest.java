/*
 * Fetches one page of the newest threads without a user id and maps each item to a
 * NewThreadEntity. Each entity also carries its forum's name, id, counts and icon.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.NewThreadEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 最新帖子：第 page 页，新的在前；data 为帖子（tid、title、author、authorid、dateline（秒）、views、
 * replies 和所在版块）。
 */
public class NewThreadRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appThread/newThreads";
    private final int mPage;

    public NewThreadRequest(int page) {
        super(RELATIVE_URL);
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
        // A missing or non-array data field short-circuits to a response with null data, so list
        // is called only when an array is present.
        JSONArray data = json.optJSONArray("data");
        if (data == null) {
            return new ApiResponse<List<NewThreadEntity>>(json, null);
        }
        // tid is mandatory and every other field falls back to 0 or "". The keys here are hasPic
        // and isDigest, while the personal-center lists use haspic and digest. dateline is scaled
        // from seconds to milliseconds.
        return list(json, item -> new NewThreadEntity(null, item.getInt("tid"), item.optString("title"), item.optString("url"),
                    item.optString("author"), item.optInt("authorid"), item.optLong("dateline") * 1000,
                    item.optInt("views"), item.optInt("replies"), item.optInt("hasPic"), item.optInt("isDigest"),
                    item.optInt("original"), item.optString("forumName"), item.optInt("forumId"),
                    item.optInt("forumTodayPost"), item.optInt("forumThreads"), item.optString("forumIcon"),
                    System.currentTimeMillis()));
    }
}
