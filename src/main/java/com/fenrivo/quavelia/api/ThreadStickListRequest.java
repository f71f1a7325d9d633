/*
 * Fetches the pinned threads of one forum and wraps them in a typed Response whose getList returns
 * the parsed list.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.ThreadStickEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 版块 fid 的置顶帖：data 为帖子（tid、title、author、authorid、dateline（秒）、views、replies、stick 置顶级别）。
 */
public class ThreadStickListRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appThread/stickList";
    /**
     * Sent as fid and also copied into every ThreadStickEntity, so each row stays tied to the
     * forum it was fetched for.
     */
    private final int mFid;

    public ThreadStickListRequest(int fid) {
        super(RELATIVE_URL);
        mFid = fid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("fid", mFid);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // Each item needs a tid or getInt throws; dateline seconds are multiplied by 1000, and
        // each row takes System.currentTimeMillis as its creation time.
        return new Response(json, rows(json.optJSONArray("data"), item -> new ThreadStickEntity(null, mFid, item.getInt("tid"), item.optString("title"), item.optString("url"),
                    item.optString("author"), item.optInt("authorid"), item.optLong("dateline") * 1000,
                    item.optInt("views"), item.optInt("replies"), item.optInt("hasPic"), item.optInt("isDigest"),
                    item.optInt("stick"), System.currentTimeMillis())));
    }

    /**
     * Lets callers get a List<ThreadStickEntity> without casting the generic data.
     */
    public static class Response extends ApiResponse<List<ThreadStickEntity>> {
        Response(JSONObject json, List<ThreadStickEntity> list) throws JSONException {
            super(json, list);
        }

        public List<ThreadStickEntity> getList() {
            return getData();
        }
    }
}
