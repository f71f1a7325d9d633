/*
 * Requests one page of digest or original threads for a machine category and reads each data item
 * into a DigestEntity that also records the source and category it was fetched with.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.DigestEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精华帖或原创帖（source：digest、original），机型 category（all、excavator、loader、other），第 page 页；
 * data 为帖子（tid、title、author、authorid、dateline（秒）、views、replies 和所在版块）。
 */
public class DigestListRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appThread/digestList";
    private final String mSource;
    private final String mCategory;
    private final int mPage;

    public DigestListRequest(String source, String category, int page) {
        super(RELATIVE_URL);
        mSource = source;
        mCategory = category;
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("source", mSource);
        params.put("category", mCategory);
        params.put("page", mPage);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // tid is required through getInt and fails the parse when missing; dateline is scaled from
        // seconds to milliseconds, e.g. 1600000000 becomes 1600000000000. mSource and mCategory
        // are copied onto every entity, tying each row to the query that produced it, and all
        // items of one response get their own fetch time from the clock.
        return list(json, item -> new DigestEntity(null, item.getInt("tid"), item.optString("title"), item.optString("url"),
                item.optString("author"), item.optInt("authorid"), item.optLong("dateline") * 1000,
                item.optInt("views"), item.optInt("replies"), item.optInt("hasPic"), item.optInt("isDigest"),
                item.optInt("original"), item.optString("forumName"), item.optInt("forumId"),
                item.optInt("forumTodayPost"), item.optInt("forumThreads"), item.optString("forumIcon"),
                mSource, mCategory, System.currentTimeMillis()));
    }
}
