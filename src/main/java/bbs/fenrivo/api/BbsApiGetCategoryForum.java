/*
 * Requests one category's blocks from the shared bbsapi endpoint and turns each group in the reply
 * into one CategoryForumBlockEntity. The constructor's categoryId goes into the request params.
 * parseReponse builds the inner response, whose constructor walks the data array group by group
 * and each group's list forum by forum. The result keeps the server's order, with one block per
 * group.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.CategoryForumBlockEntity;
import bbs.fenrivo.entity.CategoryForumItemEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取某个分类下的版块：第一组是常用版块，第二组是全部版块
 */
public class BbsApiGetCategoryForum extends BaseNewApiServer {

    private final static String DEFAULT_URL = "/superman/bbsapi";

    private final String categoryId;

    public BbsApiGetCategoryForum(String categoryId) {
        super(DEFAULT_URL);
        this.categoryId = categoryId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("surl", "/newForum/getCategoryForum");
        httpParams.put("rtype", "list");
        httpParams.put("categoryId", categoryId);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new BbsApiGetCategoryForumReponse(jsonObject);
    }

    public class BbsApiGetCategoryForumReponse extends FenrivoBasicResponse {
        public List<CategoryForumBlockEntity> mList;

        /**
         * data must be a JSON array, or getJSONArray throws. A group with no list array still
         * yields a block with an empty list, so the number of blocks always equals the number of
         * groups. For example, data [{"list":[a,b]},{}] gives two blocks holding 2 and 0 forums.
         */
        public BbsApiGetCategoryForumReponse(JSONObject response) throws JSONException {
            super(response);
            mList = new ArrayList<>();
            JSONArray groups = response.getJSONArray("data");
            for (int i = 0; i < groups.length(); i++) {
                JSONArray forums = groups.getJSONObject(i).optJSONArray("list");
                CategoryForumBlockEntity block = new CategoryForumBlockEntity();
                // Item type 5 is set on every block, whichever group it came from.
                block.setItemType(5);
                block.mList = new ArrayList<>();
                for (int j = 0; forums != null && j < forums.length(); j++) {
                    JSONObject forum = forums.getJSONObject(j);
                    CategoryForumItemEntity item = new CategoryForumItemEntity();
                    // A missing id or name fails the whole response, while icon, image and
                    // description default to "".
                    item.id = forum.getString("id");
                    item.name = forum.getString("name");
                    item.icon = forum.optString("icon");
                    item.image = forum.optString("image");
                    item.description = forum.optString("description");
                    block.mList.add(item);
                }
                mList.add(block);
            }
        }
    }
}
