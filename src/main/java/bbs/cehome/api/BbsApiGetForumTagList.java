/*
 * Requests the tag groups of one forum block through the shared bbsapi gateway and parses each
 * group into a NewBbsTagGroupEntity holding its name and child tags. Groups and tags keep the
 * server's order.
 */
package bbs.cehome.api;

import bbs.fenrivo.entity.NewBbsTagGroupEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版块的帖子标签：分组（name）及每组的标签（children）
 */
public class BbsApiGetForumTagList extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/superman/bbsapi";

    private final String mBlockId;

    public BbsApiGetForumTagList(String blockId) {
        super(DEFAULT_URL);
        mBlockId = blockId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("surl", "/newForum/getForumTags");
        params.put("rtype", "list");
        params.put("blockId", mBlockId);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new GetForumTagListResp(jsonObject);
    }

    public class GetForumTagListResp extends FenrivoBasicResponse {
        public final List<NewBbsTagGroupEntity> mList = new ArrayList<>();

        public GetForumTagListResp(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // Here data must be an array, unlike the object the other replies use; anything else
            // throws.
            JSONArray data = jsonObject.getJSONArray("data");
            // One Gson instance serves every child of every group.
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject group = data.getJSONObject(i);
                NewBbsTagGroupEntity entity = new NewBbsTagGroupEntity();
                // getString requires name; a group missing it or missing children fails the whole
                // response.
                entity.setName(group.getString("name"));
                JSONArray children = group.getJSONArray("children");
                for (int j = 0; j < children.length(); j++) {
                    // Each child is taken in its string form and parsed by Gson, so a child object
                    // maps field by field onto NewBbsTagEntity; the tag is appended to the list
                    // the group entity already holds.
                    entity.getChildrenList().add(gson.fromJson(children.getString(j), NewBbsTagEntity.class));
                }
                mList.add(entity);
            }
        }
    }
}
