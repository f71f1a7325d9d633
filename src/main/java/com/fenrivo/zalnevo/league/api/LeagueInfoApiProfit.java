/*
 * Requests the user's settled and unsettled amounts, adding only the session id. The nested
 * response reads both amounts from result.
 */
package com.fenrivo.zalnevo.league.api;

import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加盟商的收益：已结算和待结算的金额。
 */
public class LeagueInfoApiProfit extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/unionerAndDealer/profit";

    public LeagueInfoApiProfit(String sessionId) {
        super(RELATIVE_URL);
        setSessionId(sessionId);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new ProfitApiResponse(jsonObject);
    }

    public class ProfitApiResponse extends FenrivoBasicResponse {
        public String settlementAmount;
        public String unSettlementAmount;

        public ProfitApiResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject result = jsonObject.getJSONObject("result");
            // Both amounts are kept as strings as the server sends them. getString throws
            // JSONException if either key is missing, and that fails the parse.
            settlementAmount = result.getString("settlementAmount");
            unSettlementAmount = result.getString("unSettlementAmount");
        }
    }
}
