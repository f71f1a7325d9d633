/*
 * Fetches the monthly stars list from the server and maps each element of the "data" array to an
 * AssistRankItemEntity with Gson, keeping the server's order.
 */
package bbs.cehome.api;

import bbs.fenrivo.entity.AssistRankItemEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文 件 名: BbsApiAssistGetRankList
 */

public class BbsApiAssistGetRankList extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/assist/monthlyStars";

    public BbsApiAssistGetRankList() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new AssistRankListResp(jsonObject);
    }

    public class AssistRankListResp extends FenrivoBasicResponse{
        public List<AssistRankItemEntity> mlist;
        public AssistRankListResp(JSONObject jsonObject) throws JSONException{
            super(jsonObject);
            // "data" must be a JSON array here; an object or a missing key throws JSONException.
            JSONArray dataJson = jsonObject.getJSONArray("data");
            mlist = new ArrayList<>();
            for(int i = 0;i<dataJson.length();i++){
                mlist.add(new Gson().fromJson(dataJson.getString(i),AssistRankItemEntity.class));
            }
        }
    }
}
