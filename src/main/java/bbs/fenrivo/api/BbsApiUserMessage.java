/*
 * Fetches one page of unread user messages from /userMessage/unread/list, ten per page. It parses
 * the reply into a total count and a list of UserMessageEntity objects built with Gson. The
 * response class is static so other requests can reuse it.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.UserMessageEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiUserMessage extends BaseNewApiServer {

    private static final String DEFAULT_URL="/userMessage/unread/list";
    private int pageIndex;

    public BbsApiUserMessage(int index){
        super(DEFAULT_URL);
        this.pageIndex=index;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params=super.getRequestParams();
        params.put("pageSize",10);
        // pageIndex is sent as pageNo exactly as passed, so the caller decides where numbering
        // starts.
        params.put("pageNo",pageIndex);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new UserMessageResponse(json);
    }

    /**
     * As a static nested class it needs no outer request instance, which lets
     * BbsApiUserMoreMessage build it directly.
     */
    public static class UserMessageResponse extends FenrivoBasicResponse {

        public UserMessageResponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject data=json.getJSONObject("data");
            mlist=new ArrayList<>();
            total=data.getInt("total");
            JSONArray jsonArray=data.getJSONArray("list");
            for(int i=0;i<jsonArray.length();i++){
                // Each array element is taken as JSON text and mapped onto UserMessageEntity by
                // Gson; an empty list array leaves mlist empty but non-null.
                UserMessageEntity entity=new Gson().fromJson(jsonArray.getString(i),UserMessageEntity.class);
                mlist.add(entity);
            }

        }

        public int total;
        public List<UserMessageEntity> mlist;

    }
}
