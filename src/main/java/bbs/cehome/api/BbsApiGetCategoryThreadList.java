/*
 * Builds a paged thread query for a forum block through the shared bbsapi gateway and parses the
 * reply into thread entities. Callers set filters through the setters before the request runs,
 * since getRequestParams reads the fields only when it builds parameters. The page number is
 * always sent; string filters left null or empty are omitted. Each parsed entity is stamped with
 * the reply's total count.
 */
package bbs.cehome.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.api.BbsNewThreadParser;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版块的帖子列表：按版块、标签、二级分类、品牌、型号筛选，按 sort 排序。未设置的条件不发送。
 */
public class BbsApiGetCategoryThreadList extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/superman/bbsapi";

    /**
     * Starts at page 1, so the first page needs no setPage call.
     */
    private int mPage = 1;
    private String mForumId;
    private String mForumTagId;
    private String mTwoClassId;
    private String mBrandId;
    private String mModelId;
    private String mSort;
    private String mKeyword;

    public BbsApiGetCategoryThreadList() {
        super(DEFAULT_URL);
    }

    /**
     * Setters only change fields; they take effect the next time parameters are built.
     */
    public void setPage(int page) {
        mPage = page;
    }

    public void setForumId(String forumId) {
        mForumId = forumId;
    }

    public void setForumTagId(String forumTagId) {
        mForumTagId = forumTagId;
    }

    public void setTwoClassId(String twoClassId) {
        mTwoClassId = twoClassId;
    }

    public void setBrandId(String brandId) {
        mBrandId = brandId;
    }

    public void setModelId(String modelId) {
        mModelId = modelId;
    }

    public void setSort(String sort) {
        mSort = sort;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("surl", "/newForum/getCategoryThreadList");
        params.put("rtype", "page");
        // page is always sent, as an int.
        params.put("page", mPage);
        putIfSet(params, "forumId", mForumId);
        putIfSet(params, "forumTagId", mForumTagId);
        putIfSet(params, "twoClassId", mTwoClassId);
        putIfSet(params, "brandId", mBrandId);
        putIfSet(params, "modelId", mModelId);
        putIfSet(params, "sort", mSort);
        putIfSet(params, "keyword", mKeyword);
        return params;
    }

    /**
     * Skips null and empty values: setSort("") sends no sort key, the same as never calling
     * setSort.
     */
    private static void putIfSet(HttpParams params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new ThreadListReponse(jsonObject);
    }

    public class ThreadListReponse extends FenrivoBasicResponse {
        public final List<BbsHomeNewThreadEntity> mList = new ArrayList<>();
        public int mTotal;

        public ThreadListReponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject data = jsonObject.getJSONObject("data");
            // Parsed from a string; a non-numeric total throws NumberFormatException.
            mTotal = Integer.parseInt(data.getString("total"));
            JSONArray array = data.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                BbsHomeNewThreadEntity entity = BbsNewThreadParser.parse(array.getJSONObject(i));
                // Each entity carries the whole result total; for example, a total of 57 gives
                // every item a count of 57, not its own position.
                entity.setCount(mTotal);
                mList.add(entity);
            }
        }
    }
}
