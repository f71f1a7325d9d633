/*
 * Fetches the IM token for the current user. The constructor attaches the session id, or an empty
 * one when no one is logged in, and parseReponse wraps the JSON in a response whose constructor
 * stores the parsed user in IMGlobals as a side effect.
 */
package com.fenrivo.zalnevo.moduleadapter.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.zalnevo.im.entity.ImUserEntity;
import com.fenrivo.zalnevo.moduleadapter.IMGlobals;
import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取当前用户的融云 token；成功时把返回的融云用户存入 IMGlobals。
 */
public class UserApiGetToken extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/im/user/token";

    public UserApiGetToken() {
        super(RELATIVE_URL);
        // When logged out, an empty session id is set rather than skipping the request.
        setSessionId(ZalneVoGlobal.getInst().isLogin() ? ZalneVoGlobal.getInst().getUser().getSessionId() : "");
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new UserApiGetTokenResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    public class UserApiGetTokenResponse extends FenrivoBasicResponse {

        public UserApiGetTokenResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // Runs during parsing, before any callback sees the response; a missing result object
            // makes getJSONObject throw JSONException, and IMGlobals then keeps its previous user.
            IMGlobals.getInst().setIMUser(new Gson().fromJson(jsonObject.getJSONObject("result").toString(), ImUserEntity.class));
        }
    }
}
