/*
 * Requests one page of forum threads through the shared bbsapi gateway, filtered by type, brand
 * and model, and parses the reply into thread entities plus the total count. The constructor fixes
 * every parameter, so each page or filter change needs a new instance.
 */
package bbs.cehome.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 论坛分类下的帖子列表：按分类、品牌、型号筛选，按最新回复或最新发布排序。
 */
public class BbsApiGetBbsThreadList extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/superman/bbsapi";

    private final String mTypeId;
    private final String mBrandId;
    private final String mModelId;
    private final boolean bLastReplied;
    private final String mPage;

    public BbsApiGetBbsThreadList(String typeId, String brandId, String modelId, boolean lastReplied, String page) {
        super(DEFAULT_URL);
        mTypeId = typeId;
        mBrandId = brandId;
        mModelId = modelId;
        bLastReplied = lastReplied;
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // surl names the route behind the shared gateway URL; unlike the category list, every
        // filter below is put whether it is set or not.
        params.put("surl", "/newForum/getThreadList");
        params.put("rtype", "page");
        params.put("typeId", mTypeId);
        params.put("brandId", mBrandId);
        params.put("modelId", mModelId);
        // lastReplied true sends sort=lastpost, false sends sort=dateline.
        params.put("sort", bLastReplied ? "lastpost" : "dateline");
        params.put("page", mPage);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new BbsApiGetBbsThreadListResp(jsonObject);
    }

    public class BbsApiGetBbsThreadListResp extends FenrivoBasicResponse {
        public final List<BbsThreadItemEntity> mList = new ArrayList<>();
        public int total;

        public BbsApiGetBbsThreadListResp(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject data = jsonObject.getJSONObject("data");
            // total arrives as a string; a non-numeric value throws NumberFormatException, which
            // is not a JSONException.
            total = Integer.parseInt(data.getString("total"));
            JSONArray array = data.getJSONArray("list");
            // Entities keep the server's list order; an empty list leaves mList empty with total
            // still set.
            for (int i = 0; i < array.length(); i++) {
                mList.add(BbsThreadItemEntity.parse(array.getJSONObject(i)));
            }
        }
    }
}
