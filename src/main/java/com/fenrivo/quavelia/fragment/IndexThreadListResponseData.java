/*
 * Parses the home page thread list JSON into IndexThreadEntity objects once, in the constructor,
 * and exposes the resulting list.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.teibaobeibbs.dao.IndexThreadEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页帖子列表的应答：data 为帖子（tid、title、url、author、authorid、dateline（秒）、views、replies
 * 和所在版块）；相对的 url 和版块图标按 baseUrl 补全。读不懂的应答为空列表。
 */
class IndexThreadListResponseData {
    /**
     * Filled only by the constructor.
     */
    private final List<IndexThreadEntity> objectList = new ArrayList<>();

    IndexThreadListResponseData(String baseUrl, String apiResponseString) {
        try {
            JSONArray data = new JSONObject(apiResponseString).optJSONArray("data");
            // A missing or non-array data field gives zero iterations and an empty list.
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                // tid is read with getInt, so a missing tid throws. The other fields fall back to
                // an empty string or 0. dateline seconds become milliseconds, so 5 becomes 5000,
                // and each entity is stamped with the time of parsing.
                objectList.add(new IndexThreadEntity(null, item.getInt("tid"), item.optString("title"),
                        AppBannerResponseData.absolute(baseUrl, item.optString("url")), item.optString("author"),
                        item.optInt("authorid"), item.optLong("dateline") * 1000, item.optInt("views"),
                        item.optInt("replies"), item.optInt("hasPic"), item.optInt("isDigest"), item.optInt("original"),
                        item.optString("forumName"), item.optInt("forumId"), item.optInt("forumTodayPost"),
                        item.optInt("forumThreads"), AppBannerResponseData.absolute(baseUrl, item.optString("forumIcon")),
                        System.currentTimeMillis()));
            }
        } catch (JSONException e) {
            // Any parse error drops all entries, including ones already added, so the list is
            // either complete or empty.
            objectList.clear();
        }
    }

    List<IndexThreadEntity> getObjectList() {
        // Returns the held list itself.
        return objectList;
    }
}
