/*
 * Fetches the hot categories and the full model list in one request that adds no parameters of its
 * own. The response fills two final lists. Hot categories are read field by field and given a
 * creation time, while each allList item is mapped onto QAAllListModelEntity by Gson. Either
 * section may be absent, and its list then stays empty.
 */
package com.calvofen.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.QAAllListModelEntity;
import com.fenrivo.cehomemodel.entity.greendao.QAHotCategoryListEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络api，
 * 热门分类及全部机型数据
 */

public class QAApiModel extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appQaPage/productData";

    public QAApiModel() {
        super(DEFAULT_URL);

    }


    @Override
    protected HttpParams getRequestParams() {
        // Nothing is added, so the request goes out with exactly the base parameters.
        return super.getRequestParams();
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new QAApiModelReponse(response);
    }


    public class QAApiModelReponse extends FenrivoBasicResponse {
        /**
         * Both lists are final and filled only in the constructor; a list is empty when its
         * section is missing or holds an empty array.
         */
        public final List<QAHotCategoryListEntity> mHotCategoryList = new ArrayList<>();
        public final List<QAAllListModelEntity> mAllList = new ArrayList<>();


        public QAApiModelReponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject data = jsonObject.getJSONObject("data");
            // The has() check makes the whole section optional, but inside it each of id, name,
            // value and type is required, and a missing one throws.
            if (data.has("hotCategoryList")) {
                JSONArray hotCategoryList = data.getJSONArray("hotCategoryList");
                for (int i = 0; i < hotCategoryList.length(); i++) {
                    QAHotCategoryListEntity entity = new QAHotCategoryListEntity();
                    JSONObject item = hotCategoryList.getJSONObject(i);
                    entity.setId(item.getString("id"));
                    entity.setName(item.getString("name"));
                    entity.setValue(item.getString("value"));
                    entity.setType(item.getString("type"));
                    // Each row is stamped with the time it is parsed, so the rows of one response
                    // carry nearly equal creation times.
                    entity.setMDbCreateTime(System.currentTimeMillis());
                    mHotCategoryList.add(entity);
                }
            }


            if (data.has("allList")) {
                JSONArray allList = data.getJSONArray("allList");
                for (int i = 0; i < allList.length(); i++) {
                    JSONObject item = allList.getJSONObject(i);

                    QAAllListModelEntity model = new QAAllListModelEntity();
                    // Gson matches JSON keys to field names, so unknown keys are ignored and
                    // absent keys leave their fields unset. This is looser than the getString
                    // calls used for hot categories.
                    model = new Gson().fromJson(item.toString(), QAAllListModelEntity.class);

                    mAllList.add(model);
                }

            }
        }
    }
}
