/*
 * Builds a request for the chat-user info endpoint, sending the target id under cid, and turns the
 * reply into an ImUserEntity. The base class runs the request. This class adds the parameter,
 * request type 1 and the parser, and the nested response maps the result object with Gson.
 */
package com.fenrivo.zalnevo.moduleadapter.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.zalnevo.im.entity.ImUserEntity;
import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按融云用户ID查询聊天对象的昵称和头像。
 */
public class UserApiGetUserIMInfo extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/im/user/info";

    private String mTargetId;

    public UserApiGetUserIMInfo(String targetId) {
        super(RELATIVE_URL);
        mTargetId = targetId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("cid", mTargetId);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new UserIMInfoResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    public class UserIMInfoResponse extends FenrivoBasicResponse {
        public ImUserEntity imUserEntity;

        public UserIMInfoResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // A reply without a result object makes getJSONObject throw JSONException, which
            // parseReponse passes on. Fields Gson cannot match keep their default values.
            imUserEntity = new Gson().fromJson(jsonObject.getJSONObject("result").toString(), ImUserEntity.class);
        }
    }
}
