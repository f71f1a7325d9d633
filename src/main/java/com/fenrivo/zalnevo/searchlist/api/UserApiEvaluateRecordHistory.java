/*
 * Fetches one page of a user's evaluation records. It sends page and userId as decimal strings.
 * Each object in result.items is turned into an EvaluateHistoryRecordEntity, and the entities are
 * kept in array order.
 */
package com.fenrivo.zalnevo.searchlist.api;

import com.kymjs.rxvolley.client.HttpParams;
import com.zalnevo.generator.entity.EvaluateHistoryRecordEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 评估记录列表：用户的第 page 页评估记录。
 */
public class UserApiEvaluateRecordHistory extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/evaluate/record/list";

    private final int mPage;
    private final int mUserId;

    public UserApiEvaluateRecordHistory(int page, int userId) {
        super(RELATIVE_URL);
        mPage = page;
        mUserId = userId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        // Both values are sent as decimal strings, so page 2 goes out as "2".
        httpParams.put("page", Integer.toString(mPage));
        httpParams.put("userId", Integer.toString(mUserId));
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new EvaluateRecordApiListResponse(jsonObject);
    }

    public class EvaluateRecordApiListResponse extends FenrivoBasicResponse {
        public final List<EvaluateHistoryRecordEntity> mListEntities = new ArrayList<>();

        public EvaluateRecordApiListResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // A missing result or items array throws JSONException, so no list is produced for
            // that page.
            JSONArray items = jsonObject.getJSONObject("result").getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // Only id is required, through getString. title, priceRange and dateStr default to
                // an empty string, and every record is stamped with the current time.
                mListEntities.add(new EvaluateHistoryRecordEntity(System.currentTimeMillis(), item.getString("id"),
                        item.optString("title"), item.optString("priceRange"), item.optString("dateStr")));
            }
        }
    }
}
