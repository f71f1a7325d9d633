/*
 * Requests one page of the detail rows of a single settlement, sending the settlement id and page
 * as given. Gson maps result.items to LeagueSettlementDetail objects.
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
 * 一笔结算单的收益明细，第 page 页。
 */
public class LeagueInfoApiSettlementDetail extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/unionerAndDealer/settlement/detail";

    private final String mSettlementId;
    private final String mPage;

    public LeagueInfoApiSettlementDetail(String settlementId, String page, String sessionId) {
        super(RELATIVE_URL);
        mSettlementId = settlementId;
        mPage = page;
        setSessionId(sessionId);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("settlementId", mSettlementId);
        httpParams.put("page", mPage);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new SettlementDetailApiResponse(jsonObject);
    }

    public class SettlementDetailApiResponse extends FenrivoBasicResponse {
        /**
         * Only the items are read and no total is kept, so the size of each returned list is the
         * only paging information this response gives.
         */
        public List<LeagueSettlementDetail> lists;

        public SettlementDetailApiResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // A missing result or items throws JSONException from the constructor, so the parse
            // fails instead of returning an empty list.
            lists = new Gson().fromJson(jsonObject.getJSONObject("result").getJSONArray("items").toString(),
                    new TypeToken<List<LeagueSettlementDetail>>() {
                    }.getType());
        }
    }
}
