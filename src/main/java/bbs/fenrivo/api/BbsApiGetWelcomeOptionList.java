/*
 * Fetches quick welcome options by sending type=welcome and uses Gson to map each element of
 * data.list onto a QuickReplyItemEntity.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.QuickReplyItemEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取欢迎语快捷选项列表
 */
public class BbsApiGetWelcomeOptionList extends BaseNewApiServer {

    private final static String DEFAULT_URL = "/appTopicPage/post/quickOptions";

    public BbsApiGetWelcomeOptionList() {
        super(DEFAULT_URL);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("type", "welcome");

        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        BbsApiGetWelcomeOptionListResponse retResponse = new BbsApiGetWelcomeOptionListResponse(jsonObject);

        return retResponse;
    }

    public class BbsApiGetWelcomeOptionListResponse extends FenrivoBasicResponse {

        public List<QuickReplyItemEntity> mList;

        public BbsApiGetWelcomeOptionListResponse(JSONObject response) throws JSONException {
            super(response);
            // Created before the checks, so a response without data or without data.list gives an
            // empty list instead of null.
            mList = new ArrayList<>();
            if (!response.has("data")) {
                return;
            }
            JSONObject object = response.getJSONObject("data");
            if (!object.has("list")) {
                return;
            }
            JSONArray array = object.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                // getString passes each element to Gson as JSON text, so an object entry is mapped
                // field by field; a new Gson is built for every entry.
                QuickReplyItemEntity item = new Gson().fromJson(array.getString(i), QuickReplyItemEntity.class);
                mList.add(item);
            }
        }

    }


}
