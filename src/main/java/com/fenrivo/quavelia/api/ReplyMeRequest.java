/*
 * Fetches one page of replies addressed to the user, maps them to ReplyMeEntity rows and writes
 * those rows to the local table during parsing. Page 1 replaces the table and later pages append
 * to it. The table therefore holds page 1 plus any later pages fetched since then.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.ReplyMeEntity;
import com.fenrivo.teibaobeibbs.dao.ReplyMeEntityDao;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 回复我的：用户 userId 收到的回复，第 page 页；data 为回复列表。取到的回复存进本地表（第一页替换
 * 表里原有的），删除后的列表从那里重读。
 */
public class ReplyMeRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appMessage/replyMe";
    private final int mPage;

    public ReplyMeRequest(int userId, int page) {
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
        JSONArray data = json.optJSONArray("data");
        // With no data array nothing is parsed, and the table is left untouched.
        if (data == null) {
            return new ApiResponse<List<ReplyMeEntity>>(json, null);
        }
        List<ReplyMeEntity> list = rows(data, item -> {
            // quote is optional. When it is absent, its uid and time become 0 and its name and
            // text become "".
            JSONObject quote = item.optJSONObject("quote");
            // rid is the only mandatory field. A missing page defaults to 1, and both datelines
            // are scaled from seconds to milliseconds.
            return new ReplyMeEntity(null, item.getInt("rid"), item.optInt("tid"), item.optInt("pid"),
                    item.optInt("authorid"), item.optString("author"), item.optString("forumName"),
                    item.optString("avatar"), item.optString("message"),
                    quote == null ? 0 : quote.optInt("uid"), quote == null ? "" : quote.optString("username"),
                    quote == null ? "" : quote.optString("message"), quote == null ? 0L : quote.optLong("dateline") * 1000,
                    item.optInt("page", 1), item.optInt("floor"), item.optLong("dateline") * 1000,
                    item.optString("groupTitle"), System.currentTimeMillis());
        });
        ReplyMeEntityDao dao = MainApp.getDaoSession().getReplyMeEntityDao();
        // A first page clears the table before inserting. If pages 1 and 2 are stored and page 1
        // is fetched again, only page 1's rows remain. An empty page 1 array leaves the table
        // empty.
        if (mPage == 1) {
            dao.deleteAll();
        }
        dao.insertInTx(list);
        return new ApiResponse<List<ReplyMeEntity>>(json, list);
    }
}
