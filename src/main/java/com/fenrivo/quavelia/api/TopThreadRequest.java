/*
 * Fetches one page of the hot-thread ranking for a time span and maps each item to a
 * ThreadTopTenEntity tagged with that span, so rows for different spans can be kept apart. The
 * typed Response only exposes the list under getList.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.ThreadTopTenEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 热门帖子排行：时段 type（day、week、month、season），第 page 页，热的在前；data 为帖子（tid、title、
 * author、authorid、dateline（秒）、views、replies、totalPageNum 和所在版块）。
 */
public class TopThreadRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appThread/topList";
    private final int mPage;
    /**
     * Also stored in every entity, which ties each row to the span it was fetched for.
     */
    private final String mType;

    public TopThreadRequest(int page, String type) {
        super(RELATIVE_URL);
        mPage = page;
        mType = type;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("type", mType);
        params.put("page", mPage);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // A missing data array is handed to rows unchanged; each item must have a tid or getInt
        // throws, dateline seconds become milliseconds, and the forum fields describe the forum
        // the thread sits in.
        return new Response(json, rows(json.optJSONArray("data"), item -> new ThreadTopTenEntity(null, mType, item.getInt("tid"), item.optString("title"), item.optString("url"),
                    item.optString("author"), item.optInt("authorid"), item.optLong("dateline") * 1000,
                    item.optInt("views"), item.optInt("replies"), item.optInt("hasPic"), item.optInt("isDigest"),
                    item.optInt("original"), item.optInt("totalPageNum"), item.optString("forumName"),
                    item.optInt("forumId"), item.optInt("forumTodayPost"), item.optInt("forumThreads"),
                    item.optString("forumIcon"), System.currentTimeMillis())));
    }

    public static class Response extends ApiResponse<List<ThreadTopTenEntity>> {
        Response(JSONObject json, List<ThreadTopTenEntity> list) throws JSONException {
            super(json, list);
        }

        public List<ThreadTopTenEntity> getList() {
            return getData();
        }
    }
}
