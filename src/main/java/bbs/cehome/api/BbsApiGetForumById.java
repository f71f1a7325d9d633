/*
 * Requests one forum block by id through the shared bbsapi gateway and maps the reply's data
 * object onto a CategoryForumItemEntity.
 */
package bbs.cehome.api;

import bbs.fenrivo.entity.CategoryForumItemEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个版块的信息：名称、图标、背景图、简介
 */
public class BbsApiGetForumById extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/superman/bbsapi";

    private final String mForumId;

    public BbsApiGetForumById(String forumId) {
        super(DEFAULT_URL);
        mForumId = forumId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("surl", "/newForum/getForumById");
        params.put("rtype", "one");
        // forumId is sent as given, with no empty check.
        params.put("forumId", mForumId);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new BbsApiGetForumResp(jsonObject);
    }

    public class BbsApiGetForumResp extends FenrivoBasicResponse {
        public final CategoryForumItemEntity itemEntity;

        public BbsApiGetForumResp(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // data is turned back into a string and read by Gson, which matches JSON keys to field
            // names; unknown keys are dropped and absent fields keep their defaults. A missing or
            // non-object data throws JSONException.
            itemEntity = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), CategoryForumItemEntity.class);
        }
    }
}
