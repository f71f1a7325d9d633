package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;

import bbs.fenrivo.entity.CategoryItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 论坛的分类树：一级分类及其子分类（id、name、children）
 */
public class BbsApiGetCategoryList extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appBbsPage/getCategoryList";

    public BbsApiGetCategoryList() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new BbsApiGetCategoryListResp(jsonObject);
    }

    public class BbsApiGetCategoryListResp extends FenrivoBasicResponse {
        public final List<CategoryItemEntity> mList = new ArrayList<>();

        public BbsApiGetCategoryListResp(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONArray array = jsonObject.getJSONArray("data");
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                mList.add(gson.fromJson(array.getString(i), CategoryItemEntity.class));
            }
        }
    }
}
