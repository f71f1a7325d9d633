/*
 * Requests the models of one brand through the shared bbsapi gateway, sending a version with it,
 * and parses two lists from the reply: hot models and all models, each built field by field into
 * Model rows.
 */
package bbs.cehome.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;
import com.zalnevo.db.entity.Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取某个品牌下的型号：热门型号和全部型号
 */
public class BbsApiGetModelList extends BaseNewApiServer {

    private final static String DEFAULT_URL = "/superman/bbsapi";

    /**
     * Both are set once in the constructor, so each brand or version needs a new request.
     */
    private final String brandId;
    private final String version;

    public BbsApiGetModelList(String brandId, String version) {
        super(DEFAULT_URL);
        this.brandId = brandId;
        this.version = version;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("surl", "/newForum/getModelList");
        httpParams.put("rtype", "one");
        httpParams.put("brandId", brandId);
        httpParams.put("version", version);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new BbsApiGetModelListReponse(jsonObject);
    }

    /**
     * Builds Model objects in array order; a null array, from a missing key, gives an empty list.
     */
    private static List<Model> parseModels(JSONArray array) throws JSONException {
        List<Model> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // id and name are required and throw if absent; parentId, enFirstChar and hot fall
            // back to an empty string, and weight falls back to 0.
            list.add(new Model(item.getString("id"), item.optString("parentId"), item.getString("name"),
                    item.optString("enFirstChar"), item.optInt("weight"), item.optString("hot")));
        }
        return list;
    }

    public class BbsApiGetModelListReponse extends FenrivoBasicResponse {
        public List<Model> mHotList;
        public List<Model> mList;

        public BbsApiGetModelListReponse(JSONObject response) throws JSONException {
            super(response);
            JSONObject data = response.getJSONObject("data");
            // hot and list are parsed separately, and nothing links their entries.
            mHotList = parseModels(data.optJSONArray("hot"));
            mList = parseModels(data.optJSONArray("list"));
        }
    }
}
