package bbs.cehome.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;
import com.zalnevo.db.entity.Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌下的型号：热门型号和全部型号
 */
public class BbsApiGetModelList extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appBbsPage/getModelList";

    private final String mBrandId;
    private final String mType;

    public BbsApiGetModelList(String brandId, String type) {
        super(DEFAULT_URL);
        mBrandId = brandId;
        mType = type;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("brandId", mBrandId);
        params.put("type", mType);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new BbsApiGetModelListReponse(jsonObject);
    }

    public class BbsApiGetModelListReponse extends FenrivoBasicResponse {
        public final List<Model> mHotList = new ArrayList<>();
        public final List<Model> mList = new ArrayList<>();

        public BbsApiGetModelListReponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject data = jsonObject.getJSONObject("data");
            Gson gson = new Gson();
            JSONArray hot = data.optJSONArray("hot");
            for (int i = 0; hot != null && i < hot.length(); i++) {
                mHotList.add(gson.fromJson(hot.getString(i), Model.class));
            }
            JSONArray all = data.optJSONArray("list");
            for (int i = 0; all != null && i < all.length(); i++) {
                mList.add(gson.fromJson(all.getString(i), Model.class));
            }
        }
    }
}
