/*
 * Requests one page of settlement orders filtered by a status string, sending the status and page
 * as given. The nested response reads the total count, the total amount and the items from result.
 * Gson maps each item to a LeaguePaymentRecord.
 */
package com.fenrivo.zalnevo.league.api;

import com.fenrivo.zalnevo.league.entity.LeaguePaymentRecord;
import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kymjs.rxvolley.client.HttpParams;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 结算单列表：状态 all、payMent（已付款）或 unPayment（未付款）的第 page 页，以及总金额。
 */
public class LeagueInfoApiSettlement extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/unionerAndDealer/settlement/list";

    private final String mStatus;
    private final String mPage;

    public LeagueInfoApiSettlement(String status, String page, String sessionId) {
        super(RELATIVE_URL);
        mStatus = status;
        mPage = page;
        setSessionId(sessionId);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("status", mStatus);
        httpParams.put("page", mPage);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new SettledApiResponse(jsonObject);
    }

    public class SettledApiResponse extends FenrivoBasicResponse {
        public List<LeaguePaymentRecord> lists;
        public int total;
        public String totalAmount;

        public SettledApiResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject result = jsonObject.getJSONObject("result");
            total = result.getInt("total");
            // totalAmount is kept as a string as returned. getInt and getString throw
            // JSONException if total or totalAmount is missing.
            totalAmount = result.getString("totalAmount");
            // Gson needs the TypeToken subclass to know the list's element type. An empty items
            // array gives an empty list.
            lists = new Gson().fromJson(result.getJSONArray("items").toString(), new TypeToken<List<LeaguePaymentRecord>>() {
            }.getType());
        }
    }
}
