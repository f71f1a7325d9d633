package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import bbs.fenrivo.entity.CategoryForumBlockEntity;
import bbs.fenrivo.entity.CategoryForumItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个分类下的版块：mList 依次是独有版块（unshared）和共享版块（shared），各为一行（itemType 5）。
 */
public class BbsApiGetCategoryForum extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appBbsPage/getCategoryForum";

    private final String mCategoryId;

    public BbsApiGetCategoryForum(String categoryId) {
        super(DEFAULT_URL);
        mCategoryId = categoryId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("categoryId", mCategoryId);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new BbsApiGetCategoryForumReponse(jsonObject);
    }

    public class BbsApiGetCategoryForumReponse extends FenrivoBasicResponse {
        public final List<CategoryForumBlockEntity> mList = new ArrayList<>();

        public BbsApiGetCategoryForumReponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject data = jsonObject.getJSONObject("data");
            mList.add(block(data.optJSONArray("unshared")));
            mList.add(block(data.optJSONArray("shared")));
        }

        private CategoryForumBlockEntity block(JSONArray array) throws JSONException {
            CategoryForumBlockEntity entity = new CategoryForumBlockEntity();
            entity.setItemType(5);
            entity.mList = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; array != null && i < array.length(); i++) {
                entity.mList.add(gson.fromJson(array.getString(i), CategoryForumItemEntity.class));
            }
            return entity;
        }
    }
}
