/*
 * Fetches the filter tags for the help list and wraps them in a BbsAssistHotTagsEntity whose head
 * list is always null. Each element of "tags" is deserialized with Gson from its JSON text.
 */
package bbs.cehome.api;

import bbs.fenrivo.entity.BbsAssistHotTagsEntity;
import bbs.fenrivo.entity.BbsAssistTagEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取筛选标签列表
 */

public class BbsApiAssistGetFilterTag extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/assist/problem/list/tags";

    public BbsApiAssistGetFilterTag() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new BbsApiAssistGetFilterTagResp(jsonObject);
    }

    public class BbsApiAssistGetFilterTagResp extends FenrivoBasicResponse {
        public BbsAssistHotTagsEntity entity;

        public BbsApiAssistGetFilterTagResp(JSONObject json) throws JSONException {
            super(json);
            JSONObject dataJson = json.getJSONObject("data");
            List<BbsAssistTagEntity> tagList = null;
            // When "data" has no "tags" key, tagList stays null and the entity gets a null list
            // rather than an empty one, so readers must handle null.
            if(dataJson.has("tags")){
                tagList = new ArrayList<>();
                JSONArray tagListJson = dataJson.getJSONArray("tags");
                for(int i = 0;i<tagListJson.length();i++){
                    // getString on an object element yields its JSON text, which Gson maps onto
                    // BbsAssistTagEntity fields.
                    tagList.add(new Gson().fromJson(tagListJson.getString(i),BbsAssistTagEntity.class));
                }
            }
            entity = new BbsAssistHotTagsEntity();
            entity.setHeadList(null);
            entity.setTagList(tagList);
        }
    }
}
