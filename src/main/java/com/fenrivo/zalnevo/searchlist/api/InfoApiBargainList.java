/*
 * Fetches one page of the user's bargain records and turns the JSON reply into entities. The
 * constructor takes the lastId cursor and the session id. getRequestParams adds lastId to the base
 * parameters, getSessionId supplies the stored session, and parseReponse builds a
 * BargainApiListResponse. That response reads result.total and then each element of result.items
 * into a BargainRecordEntity, keeping server order.
 */
package com.fenrivo.zalnevo.searchlist.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.kymjs.rxvolley.client.HttpParams;
import com.zalnevo.generator.entity.BargainRecordEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 砍价记录
 */
public class InfoApiBargainList extends ZalneVoServerByVoApi {
    private static final String RELATIVE_URL = "/personal/bargain/list";
    /**
     * Sent as the lastId parameter exactly as the caller passed it. There is no default.
     */
    private int mLastId;
    private String mSessionId;
    public InfoApiBargainList(int lastId,String sessionid) {
        super(RELATIVE_URL);
        this.mSessionId=sessionid;
        this.mLastId = lastId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams http = super.getRequestParams();
        http.put("lastId",mLastId);
        return http;
    }

    @Override
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * Replaces the session stored by the constructor, so later getSessionId calls return the new
     * value.
     */
    @Override
    public void setSessionId(String session) {
        this.mSessionId=session;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new BargainApiListResponse(jsonObject);
    }

    public class BargainApiListResponse extends FenrivoBasicResponse {
        public final List<BargainRecordEntity> mListEntities = new ArrayList<>();
        /**
         * Total reported by the server. It can be larger than the number of items in this page.
         */
        public final int mTotal;
        public BargainApiListResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject result = jsonObject.getJSONObject("result");
            mTotal = result.getInt("total");
            JSONArray array = result.getJSONArray("items");
            // Every field is read with a getX method, so a missing or wrongly typed key throws
            // JSONException and aborts the whole response instead of skipping that item.
            for(int i=0;i<array.length();i++){
                JSONObject o = array.getJSONObject(i);
                BargainRecordEntity entity = new BargainRecordEntity();
                entity.setEqid(o.getInt("eqId"));
                // The item's id is stored as its lastId, the same kind of value this request sends
                // as its cursor.
                entity.setLastId(o.getInt("id"));
                entity.setEqTitle(o.getString("eqTitle"));
                entity.setEqTimeInfo(o.getString("eqTimeInfo"));
                entity.setAreaInfo(o.getString("areaInfo"));
                entity.setDetailUrl(o.getString("detailUrl"));
                entity.setMidImageUrl(o.getString("midImageUrl"));
                entity.setShowInspect(o.getBoolean("showInspect"));
                entity.setShowQuality(o.getBoolean("showQuality"));
                entity.setPhoneNum(o.getString("phoneNum"));
                entity.setBargainTimeStr(o.getString("bargainTimeStr"));
                entity.setOriginalPrice(o.getString("originalPrice"));
                entity.setExpectPrice(o.getString("expectPrice"));
                // All items in one response get nearly the same creation time, the moment they
                // were parsed.
                entity.setModelCreateTime(System.currentTimeMillis());
                mListEntities.add(entity);
            }
        }

    }
}
