/*
 * Requests one page of pending-settlement detail rows and maps the reply's total and items into a
 * response object. The page is sent exactly as the caller's string. parseReponse builds the nested
 * response from the whole reply.
 */
package com.fenrivo.zalnevo.league.api;

import com.fenrivo.zalnevo.league.entity.LeagueSettlementDetail;
import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kymjs.rxvolley.client.HttpParams;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 待结算的收益明细，第 page 页（每页20条）。
 */
public class LeagueInfoApiPendingSettlement extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/unionerAndDealer/settlement/pending";

    private final String mPage;

    public LeagueInfoApiPendingSettlement(String page, String sessionId) {
        super(RELATIVE_URL);
        mPage = page;
        setSessionId(sessionId);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("page", mPage);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new PendingSettlementApiResponse(jsonObject);
    }

    public class PendingSettlementApiResponse extends FenrivoBasicResponse {
        public List<LeagueSettlementDetail> lists;
        public int total;

        public PendingSettlementApiResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject result = jsonObject.getJSONObject("result");
            // Read from result separately from the items array, so it is not the size of this
            // page's list.
            total = result.getInt("total");
            // The anonymous TypeToken keeps the List<LeagueSettlementDetail> element type at
            // runtime so that Gson builds detail objects. The items are turned back into a string
            // first because Gson parses text. An empty array gives an empty list.
            lists = new Gson().fromJson(result.getJSONArray("items").toString(), new TypeToken<List<LeagueSettlementDetail>>() {
            }.getType());
        }
    }
}
