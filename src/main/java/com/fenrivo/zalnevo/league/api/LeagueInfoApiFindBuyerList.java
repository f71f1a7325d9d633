/*
 * Requests one page of the user's own find-buyer entries and parses the reply into
 * DealerOrderEntity objects. The page number is added to the base parameters. parseReponse passes
 * the whole JSON reply to the nested response class, which fills its list in the order the items
 * arrive.
 */
package com.fenrivo.zalnevo.league.api;

import com.fenrivo.zalnevo.league.entity.DealerOrderEntity;
import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

/**
 * 帮我找买家：自己提交过的求购，第 page 页（result.items）。
 */
public class LeagueInfoApiFindBuyerList extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/unionerAndDealer/findBuyer/list";

    private final int mPage;

    public LeagueInfoApiFindBuyerList(String sessionId, int page) {
        super(RELATIVE_URL);
        mPage = page;
        setSessionId(sessionId);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("page", Integer.toString(mPage));
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new LeagueInfoApiFindBuyerListResponse(jsonObject);
    }

    public class LeagueInfoApiFindBuyerListResponse extends FenrivoBasicResponse {
        /**
         * Starts empty, so a reply with no items gives an empty list rather than null.
         */
        public List<DealerOrderEntity> mList = new ArrayList<>();

        public LeagueInfoApiFindBuyerListResponse(JSONObject response) throws JSONException {
            super(response);
            JSONArray items = response.getJSONObject("result").getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                DealerOrderEntity entity = new DealerOrderEntity();
                // brandNames and tonnage are required: getString throws JSONException when either
                // is missing, and that fails the whole page.
                entity.setBrandNames(item.getString("brandNames"));
                entity.setTonnage(item.getString("tonnage"));
                // optString gives an empty string for a missing time or status instead of failing.
                entity.setCreateTimeStr(item.optString("createTimeStr"));
                entity.setStatusStr(item.optString("statusStr"));
                mList.add(entity);
            }
        }
    }
}
