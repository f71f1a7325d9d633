/*
 * Requests one page of the coin ranking for a user and reads each data item into a CoinRankEntity
 * that carries the avatar address.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.CoinRankEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 金币排行：第 page 页；第一页的首条是用户 userId 自己的排名。应答的 data 为排名列表。
 */
public class CoinRankRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/coinRank";
    private final int mPage;

    public CoinRankRequest(int userId, int page) {
        super(RELATIVE_URL, userId);
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("page", mPage);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        return list(json, item -> {
            // uid is read with getInt and fails the parse when missing; every other field falls
            // back to 0 or an empty string.
            CoinRankEntity entity = new CoinRankEntity(null, item.getInt("uid"), item.optInt("rank"),
                    item.optString("username"), item.optInt("coin"), item.optInt("signCount"),
                    item.optLong("startTime"), item.optLong("endTime"), System.currentTimeMillis());
            // The avatar is set after construction, since the constructor call here takes no
            // avatar argument.
            entity.setAvatarUrl(item.optString("avatar"));
            return entity;
        });
    }
}
