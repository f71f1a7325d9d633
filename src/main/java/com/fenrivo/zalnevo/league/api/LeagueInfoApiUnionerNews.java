/*
 * Requests the user's news list and turns each item of result.items into a
 * LeagueUnionerNewsEntity, keeping the reply's order. Only the session id is added to the base
 * parameters.
 */
package com.fenrivo.zalnevo.league.api;

import com.fenrivo.zalnevo.league.entity.LeagueUnionerNewsEntity;
import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

/**
 * 加盟商的最新活动列表（result.items：title、createTimeStr、link）。
 */
public class LeagueInfoApiUnionerNews extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/unionerAndDealer/news";

    public LeagueInfoApiUnionerNews(String sessionId) {
        super(RELATIVE_URL);
        setSessionId(sessionId);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new LeagueInfoApiUnionerNewsResponse(jsonObject);
    }

    public class LeagueInfoApiUnionerNewsResponse extends FenrivoBasicResponse {
        public List<LeagueUnionerNewsEntity> mListNews = new ArrayList<>();

        public LeagueInfoApiUnionerNewsResponse(JSONObject response) throws JSONException {
            super(response);
            JSONArray items = response.getJSONObject("result").getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                LeagueUnionerNewsEntity entity = new LeagueUnionerNewsEntity();
                // A missing title throws JSONException and fails the whole list. A missing time
                // becomes an empty string.
                entity.setTitle(item.getString("title"));
                entity.setCreateTimeStr(item.optString("createTimeStr"));
                // isNull is true for a missing key and for JSON null, so such items get a Java
                // null link instead of throwing.
                entity.setLink(item.isNull("link") ? null : item.getString("link"));
                mListNews.add(entity);
            }
        }
    }
}
