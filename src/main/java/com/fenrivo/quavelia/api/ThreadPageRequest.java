/*
 * Fetches one page of a forum's thread list, filtered by order, digest flag and thread type, and
 * returns the threads together with the page count. The request's own filters are copied into
 * every ThreadEntity, tagging each row with the query that produced it. The page count is stored
 * both in each entity and in the Response.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.ThreadEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 版块 fid 的帖子一页：按 orderBy（lastpost 最后回复、postdate 发帖时间）排，digest 为 1 时只要精华，
 * typeId 为 0 时不分类型；data 为 pageCount（总页数）和 list（帖子：tid、title、author、authorid、
 * dateline（秒）、views、replies 和版块的今日帖数、帖数）。
 */
public class ThreadPageRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appThread/threadList";
    private final int mFid;
    private final int mPage;
    private final String mOrderBy;
    private final int mDigest;
    private final int mTypeId;

    public ThreadPageRequest(int fid, int page, String orderBy, int digest, int typeId) {
        super(RELATIVE_URL);
        mFid = fid;
        mPage = page;
        mOrderBy = orderBy;
        mDigest = digest;
        mTypeId = typeId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("fid", mFid);
        params.put("page", mPage);
        params.put("orderby", mOrderBy);
        params.put("digest", mDigest);
        params.put("typeid", mTypeId);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        // Without data the page count falls back to 0 and the items to null, and both are passed
        // on as they are.
        int pageCount = data == null ? 0 : data.optInt("pageCount");
        JSONArray items = data == null ? null : data.optJSONArray("list");
        // getInt on tid throws JSONException when an item has none, failing the whole page; every
        // other field falls back to its opt default, and dateline in seconds becomes milliseconds.
        List<ThreadEntity> list = rows(items, item -> new ThreadEntity(null, mFid, mTypeId, mOrderBy, mDigest, item.getInt("tid"), item.optString("title"),
                    item.optString("url"), item.optString("author"), item.optInt("authorid"),
                    item.optLong("dateline") * 1000, item.optInt("views"), item.optInt("replies"),
                    item.optInt("hasPic"), item.optInt("isDigest"), item.optInt("original"), item.optString("forumName"),
                    item.optInt("forumId"), item.optInt("forumTodayPost"), item.optInt("forumThreads"),
                    item.optString("forumIcon"), pageCount, System.currentTimeMillis()));
        return new Response(json, list, pageCount);
    }

    /**
     * Typed answer that adds the page count to the parsed thread list; getList is getData under a
     * clearer name.
     */
    public static class Response extends ApiResponse<List<ThreadEntity>> {
        private final int mPageCount;

        Response(JSONObject json, List<ThreadEntity> list, int pageCount) throws JSONException {
            super(json, list);
            mPageCount = pageCount;
        }

        public List<ThreadEntity> getList() {
            return getData();
        }

        public int getPageCount() {
            return mPageCount;
        }
    }
}
