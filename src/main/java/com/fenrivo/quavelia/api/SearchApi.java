/*
 * Searches by keyword and type and returns one page of SearchResultThreadEntity rows. The answer's
 * page count and hit totals are copied into every row.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.SearchResultThreadEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 搜索：关键字 keyword，类型 type（thread 帖子、user 用户），第 page 页；data 为 pageAll（总页数）、
 * threadCount、userCount（搜到的帖子数、用户数）和 list（帖子：tid、title、author、authorid、
 * dateline（秒）、views、replies 和所在版块）。每行都带上总页数和两个总数。
 */
public class SearchApi extends BbsRecord {
    private static final String RELATIVE_URL = "/appSearch/search";
    private final String mKeyword;
    private final String mType;
    private final int mPage;

    public SearchApi(String keyword, String type, int page) {
        super(RELATIVE_URL);
        mKeyword = keyword;
        mType = type;
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("keyword", mKeyword);
        params.put("type", mType);
        params.put("page", mPage);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        // A missing data object hands rows a null array. The mapper runs only for items of data's
        // list, so data is non-null inside it.
        List<SearchResultThreadEntity> list = rows(data == null ? null : data.optJSONArray("list"), item -> {
            // tid is mandatory. data's threadCount also goes into the constructor, and dateline is
            // scaled from seconds to milliseconds.
            SearchResultThreadEntity entity = new SearchResultThreadEntity(null, item.getInt("tid"), item.optString("title"),
                    item.optString("url"), item.optString("author"), item.optInt("authorid"), item.optLong("dateline") * 1000,
                    item.optInt("views"), item.optInt("replies"), item.optInt("hasPic"), item.optInt("isDigest"),
                    item.optString("forumName"), item.optInt("forumId"), item.optInt("forumTodayPost"),
                    item.optInt("forumThreads"), item.optString("forumIcon"), data.optInt("threadCount"),
                    System.currentTimeMillis());
            // The totals are set on each row so any single row can report them. With pageAll 3,
            // threadCount 25 and userCount 4, every row of that page carries those three values.
            entity.setPageAll(data.optInt("pageAll"));
            entity.setThreadCount(data.optInt("threadCount"));
            entity.setUserCount(data.optInt("userCount"));
            return entity;
        });
        return new ApiResponse<List<SearchResultThreadEntity>>(json, list);
    }
}
