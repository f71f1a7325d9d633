/*
 * Builds a request for one category's brands on the shared bbsapi endpoint and turns the reply
 * into two brand lists. getRequestParams adds the sub-path, the response kind, and the category
 * and version from the constructor to the base parameters. parseReponse wraps the JSON in the
 * inner response, which reads data.hot and data.list through parseBrands. If either array is
 * absent, its list comes out empty rather than null.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;
import com.zalnevo.db.entity.Brand;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取某个分类下的品牌：热门品牌和全部品牌
 */
public class BbsApiGetBrandList extends BaseNewApiServer {

    private final static String DEFAULT_URL = "/superman/bbsapi";

    private final String categoryId;
    private final String version;

    public BbsApiGetBrandList(String categoryId, String version) {
        super(DEFAULT_URL);
        this.categoryId = categoryId;
        this.version = version;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        // Every request here shares one URL, so surl picks the forum sub-path; this request sends
        // rtype "one", where the list requests send "list".
        httpParams.put("surl", "/newForum/getBrandList");
        httpParams.put("rtype", "one");
        httpParams.put("categoryId", categoryId);
        httpParams.put("version", version);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new BbsApiGetBrandListReponse(jsonObject);
    }

    /**
     * Package-private and static so the inner response can call it. A null array gives an empty
     * list. A missing id or name throws JSONException and fails the whole parse, while the other
     * fields fall back to "" or 0. For example, {"id":"7","name":"X"} gives a Brand with weight 0,
     * seriesCount 0 and enFirstChar "".
     */
    static List<Brand> parseBrands(JSONArray array) throws JSONException {
        List<Brand> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            list.add(new Brand(item.getString("id"), item.getString("name"), item.optString("enFirstChar"),
                    item.optInt("weight"), item.optString("hot"), item.optString("imageUrl"), item.optInt("seriesCount")));
        }
        return list;
    }

    public class BbsApiGetBrandListReponse extends FenrivoBasicResponse {
        public List<Brand> mHotList;
        public List<Brand> mList;

        public BbsApiGetBrandListReponse(JSONObject response) throws JSONException {
            super(response);
            // data must be a JSON object or this throws, but hot and list may each be absent.
            JSONObject data = response.getJSONObject("data");
            mHotList = parseBrands(data.optJSONArray("hot"));
            mList = parseBrands(data.optJSONArray("list"));
        }
    }
}
