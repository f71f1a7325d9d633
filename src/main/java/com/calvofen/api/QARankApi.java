/*
 * Fetches the answer ranking: the caller's own figures under "mine" and the full ranking under
 * "list". Both are folded into one QARankEntity. The fields of mine are copied directly, and each
 * list item is built with QARankByAllEntity.newInstance and then packed into the entity through
 * boxing. mRankingList ends up holding that single entity.
 */
package com.calvofen.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.QARankByAllEntity;
import com.fenrivo.cehomemodel.entity.greendao.QARankEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络api，
 * 排行榜
 */

public class QARankApi extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appQaPage/warmUserRanking";


    public QARankApi() {
        super(DEFAULT_URL);

    }


    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new QARankApiRespones(response);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }


    public class QARankApiRespones extends FenrivoBasicResponse {
        public List<QARankEntity> mRankingList = new ArrayList<>();
        public QARankApiRespones(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject data = jsonObject.getJSONObject("data");
            // Both data.list and data.mine are required; if either is missing the constructor
            // throws before any entity is built.
            JSONArray list = data.getJSONArray("list");
            JSONObject mine = data.getJSONObject("mine");

            QARankEntity entity = new QARankEntity();
            entity.setAvatar(mine.getString("avatar"));
            entity.setUid(mine.getString("uid"));
            entity.setUsername(mine.getString("username"));
            entity.setAnsCount(mine.getString("ansCount"));
            entity.setSuitAnsCount(mine.getString("suitAnsCount"));
            entity.setLastSuitAnsCount(mine.getString("lastSuitAnsCount"));

            List<QARankByAllEntity> allRanking = new ArrayList<>();

            // Items keep the server's order, so position i in allRanking matches index i of the
            // JSON list.
            for (int i = 0; i < list.length(); i++) {
                allRanking.add(QARankByAllEntity.newInstance(list.getJSONObject(i)));
            }
            entity.setMAllRanking(QARankByAllEntity.boxing(allRanking));
            // The creation time is taken after the ranking is packed, so it marks when the parse
            // finished.
            entity.setMDbCreateTime(System.currentTimeMillis());
            mRankingList.add(entity);
        }
    }
}
