package com.fenrivo.zalnevo.league.api;

import com.fenrivo.zalnevo.searchlist.api.EquipmentResponseParser;
import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.kymjs.rxvolley.client.HttpParams;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加盟商/车商的设备列表：某个状态（all、wait、pass、unpass、sold、down）的第 page 页。
 */
public class LeagueUserApiUnionerAndDealer extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/unionerAndDealer/eq/list";

    private final String mStatus;
    private final int mPage;

    public LeagueUserApiUnionerAndDealer(String sessionId, String status, int page) {
        super(RELATIVE_URL);
        mStatus = status;
        mPage = page;
        setSessionId(sessionId);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("status", mStatus);
        httpParams.put("page", Integer.toString(mPage));
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new EquipmentResponseParser(jsonObject, mStatus);
    }
}
