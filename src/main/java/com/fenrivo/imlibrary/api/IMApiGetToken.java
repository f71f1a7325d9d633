/*
 * Fetches a chat token from "/rong/token", sending a username and an avatar, and parses the reply
 * into IMGetTokenEntity records. getRequestParams adds both fields to the base parameters.
 * parseReponse wraps the JSON in the inner response class, whose constructor copies avatar, token,
 * uid and username from "items" into one entity. RongUtils.getIMToken reads mList.get(0) from this
 * response and connects with its token.
 */
package com.fenrivo.imlibrary.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BbsFenrivoNewServerByApi;
import com.fenrivo.cehomemodel.entity.greendao.IMGetTokenEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Name:IMApiGetToken
 * Description:获取融云 Token
 */
public class IMApiGetToken extends BbsFenrivoNewServerByApi {
    private static final String DEFAULT_URL = "/rong/token";
    private String username;
    private String avatar;

    public IMApiGetToken(String username, String avatar) {
        super(DEFAULT_URL);
        this.username = username;
        this.avatar = avatar;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Base parameters come first, then the two fields; neither field is checked for null or
        // empty here.
        HttpParams requestParams = super.getRequestParams();
        requestParams.put("username", username);
        requestParams.put("avatar", avatar);
        return requestParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new IMApiGetTokenRespones(response);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }


    public class IMApiGetTokenRespones extends FenrivoBasicResponse {
        /**
         * Initialised at declaration, so it holds exactly one entity once the constructor
         * finishes. The caller still checks that the list is non-empty and that the first token is
         * non-null.
         */
        public List<IMGetTokenEntity> mList = new ArrayList<>();

        public IMApiGetTokenRespones(JSONObject jsonObj) throws JSONException {
            super(jsonObj);
            // A missing key throws JSONException before mList.add, so no entity is stored for an
            // incomplete reply.
            JSONObject childJsonObj = jsonObj.getJSONObject("items");
            IMGetTokenEntity imGetTokenEntity = new IMGetTokenEntity();
            imGetTokenEntity.setAvatar(childJsonObj.getString("avatar"));
            imGetTokenEntity.setToken(childJsonObj.getString("token"));
            imGetTokenEntity.setUid(childJsonObj.getString("uid"));
            imGetTokenEntity.setUsername(childJsonObj.getString("username"));
            mList.add(imGetTokenEntity);
        }
    }
}
