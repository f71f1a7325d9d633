/*
 * Fetches the forum classification in one call and splits it into three rows: club types, brands
 * and forums. Each section's JSON array becomes BbsClassTypeEntity objects, which are boxed into
 * that row's single field. All rows share one creation timestamp.
 */
package bbs.cehome.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeClassifiedListEntity;

import bbs.fenrivo.entity.BbsClassTypeEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 论坛分类：俱乐部类型、品牌馆、版块
 */
public class BbsApiGetClassified extends BaseNewApiServer {

    /**
     * Its own route, with no request parameters added beyond the base class's.
     */
    private static final String DEFAULT_URL = "/appBbsPage/getClassified";

    public BbsApiGetClassified() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new BbsApiGetClassifiedReponse(jsonObject);
    }

    /**
     * mList holds three rows in this order: types (itemType 1), brands (2) and forums (3); each
     * row keeps its items boxed in one string (BbsClassTypeEntity.boxing).
     */
    public class BbsApiGetClassifiedReponse extends FenrivoBasicResponse {
        /**
         * Holds three entries whenever construction succeeds; a missing data object throws before
         * any entry is added.
         */
        public List<BbsHomeClassifiedListEntity> mList = new ArrayList<>();

        public BbsApiGetClassifiedReponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject data = jsonObject.getJSONObject("data");
            // Read once, so all three rows carry the same creation time.
            long now = System.currentTimeMillis();

            BbsHomeClassifiedListEntity types = new BbsHomeClassifiedListEntity();
            types.setItemType(1);
            // optJSONArray returns null for a missing or non-array key, and parse turns that into
            // an empty list, so the row is still added.
            types.setTypes(BbsClassTypeEntity.boxing(parse(data.optJSONArray("types"))));
            types.setDbCreateTime(now);
            mList.add(types);

            BbsHomeClassifiedListEntity brands = new BbsHomeClassifiedListEntity();
            brands.setItemType(2);
            brands.setBrands(BbsClassTypeEntity.boxing(parse(data.optJSONArray("brands"))));
            brands.setDbCreateTime(now);
            mList.add(brands);

            BbsHomeClassifiedListEntity forums = new BbsHomeClassifiedListEntity();
            forums.setItemType(3);
            forums.setForums(BbsClassTypeEntity.boxing(parse(data.optJSONArray("forums"))));
            forums.setDbCreateTime(now);
            mList.add(forums);
        }

        /**
         * Builds entities in array order; an element that is not a JSON object makes getJSONObject
         * throw and fails the whole response.
         */
        private List<BbsClassTypeEntity> parse(JSONArray array) throws JSONException {
            List<BbsClassTypeEntity> list = new ArrayList<>();
            if (array == null) {
                return list;
            }
            for (int i = 0; i < array.length(); i++) {
                list.add(BbsClassTypeEntity.newInstance(array.getJSONObject(i)));
            }
            return list;
        }
    }
}
