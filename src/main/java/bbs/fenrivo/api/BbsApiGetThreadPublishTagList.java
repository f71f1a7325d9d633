/*
 * Fetches the tag groups available for posting in a module, optionally narrowed by block id, and
 * parses the top-level data array into NewBbsTagGroupEntity objects. Each group keeps its name and
 * the NewBbsTagEntity children that Gson maps from its children array.
 */
package bbs.fenrivo.api;

import android.text.TextUtils;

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
 * 获取一个模块下的所有分组标签
 */

public class BbsApiGetThreadPublishTagList extends BaseNewApiServer {

    private final static String DEFAULT_URL = "/nbbs/tag/getPostTagGroupList";

    private String blockId;
    private String secondCategoryId;

    public BbsApiGetThreadPublishTagList(String blockId, String secondCategoryId) {
        super(DEFAULT_URL);
        this.blockId = blockId;
        this.secondCategoryId = secondCategoryId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        // blockId is left out of the request when null or empty, while secondCategoryId is always
        // sent as given.
        if (!TextUtils.isEmpty(blockId)) {
            httpParams.put("blockId", blockId);
        }

        httpParams.put("secondCategoryId", secondCategoryId);

        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        BbsApiGetThreadPublishTagListResp retResponse = new BbsApiGetThreadPublishTagListResp(jsonObject);

        return retResponse;
    }

    public class BbsApiGetThreadPublishTagListResp extends FenrivoBasicResponse {

        public List<NewBbsTagGroupEntity> mList = new ArrayList<>();


        public BbsApiGetThreadPublishTagListResp(JSONObject response) throws JSONException {
            super(response);
            JSONArray dataArray = response.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++) {
                NewBbsTagGroupEntity tagEntity = new NewBbsTagGroupEntity();
                // The cast throws ClassCastException, not JSONException, if an element of data is
                // not an object.
                JSONObject objectSub = (JSONObject) dataArray.get(i);
                tagEntity.setName(objectSub.getString("name"));
                JSONArray array2 = objectSub.getJSONArray("children");
                for (int j = 0; j < array2.length(); j++) {
                    // Each child is turned back into JSON text and mapped by Gson, so the fields
                    // filled depend on NewBbsTagEntity's own field names; a new Gson is built for
                    // every child.
                    NewBbsTagEntity subEntity = new Gson().fromJson(array2.get(j).toString(), NewBbsTagEntity.class);
                    // Depends on getChildrenList returning a non-null list that can be added to on
                    // a freshly created group.
                    tagEntity.getChildrenList().add(subEntity);

                }

                mList.add(tagEntity);
            }
        }
    }


}
