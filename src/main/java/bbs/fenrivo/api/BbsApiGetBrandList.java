package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;
import com.zalnevo.db.entity.Brand;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备分类下的品牌：热门品牌和全部品牌
 */
public class BbsApiGetBrandList extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appBbsPage/getBrandList";

    private final String mCategoryId;
    private final String mType;

    public BbsApiGetBrandList(String categoryId, String type) {
        super(DEFAULT_URL);
        mCategoryId = categoryId;
        mType = type;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("categoryId", mCategoryId);
        params.put("type", mType);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new BbsApiGetBrandListReponse(jsonObject);
    }

    public class BbsApiGetBrandListReponse extends FenrivoBasicResponse {
        public final List<Brand> mHotList = new ArrayList<>();
        public final List<Brand> mList = new ArrayList<>();

        public BbsApiGetBrandListReponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject data = jsonObject.getJSONObject("data");
            Gson gson = new Gson();
            JSONArray hot = data.optJSONArray("hot");
            for (int i = 0; hot != null && i < hot.length(); i++) {
                mHotList.add(gson.fromJson(hot.getString(i), Brand.class));
            }
            JSONArray all = data.optJSONArray("list");
            for (int i = 0; all != null && i < all.length(); i++) {
                mList.add(gson.fromJson(all.getString(i), Brand.class));
            }
        }
    }
}
