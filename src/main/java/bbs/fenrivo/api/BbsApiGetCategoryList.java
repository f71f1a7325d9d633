/*
 * Requests the full category tree from the shared bbsapi endpoint, sending only the base params
 * plus the sub-path and response kind. parseReponse builds the inner response, which hands the
 * data array to parseCategories. That method calls itself for every children array, so nesting of
 * any depth is kept.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.CategoryItemEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取设备分类(一级分类及其二级分类)
 */
public class BbsApiGetCategoryList extends BaseNewApiServer {

    private final static String DEFAULT_URL = "/superman/bbsapi";

    public BbsApiGetCategoryList() {
        super(DEFAULT_URL);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("surl", "/newForum/getCategoryList");
        httpParams.put("rtype", "list");
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new BbsApiGetCategoryListResp(jsonObject);
    }

    /**
     * Returns an empty list for a null array. children is set only when the key is present, so a
     * leaf's children is left as the entity's default. For example,
     * [{"id":"1","name":"A","children":[{"id":"2","name":"B"}]}] gives one entity with one child,
     * and the child's children is untouched. A children value that is not an array makes
     * getJSONArray throw.
     */
    private static List<CategoryItemEntity> parseCategories(JSONArray array) throws JSONException {
        List<CategoryItemEntity> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            CategoryItemEntity entity = new CategoryItemEntity();
            entity.id = item.getString("id");
            entity.name = item.getString("name");
            if (item.has("children")) {
                entity.children = parseCategories(item.getJSONArray("children"));
            }
            list.add(entity);
        }
        return list;
    }

    public class BbsApiGetCategoryListResp extends FenrivoBasicResponse {
        public List<CategoryItemEntity> mList;

        public BbsApiGetCategoryListResp(JSONObject response) throws JSONException {
            super(response);
            // optJSONArray turns a missing or non-array data into null, which gives an empty list
            // instead of a failure.
            mList = parseCategories(response.optJSONArray("data"));
        }
    }
}
