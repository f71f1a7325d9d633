/*
 * Fetches the current user's profile from /appPersonalCenter/getUser and stores it as the global
 * user in BbsGlobal. The uid sent comes from that same global user, so a user entity must already
 * be set there before the parameters are built. Parsing the reply then replaces it.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户信息
 */
public class InfoApiGetUserInfo extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appPersonalCenter/getUser";


    public InfoApiGetUserInfo() {
        super(DEFAULT_URL);

    }


    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("uid", BbsGlobal.getInst().getUserEntity().getEuid());
        return httpParams;
    }
    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new InfoApiGetUserInfoResponse(response);
    }
    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class InfoApiGetUserInfoResponse extends FenrivoBasicResponse {
        public InfoApiGetUserInfoResponse(JSONObject data) throws JSONException {
            super(data);
            UserEntity temp = UserEntity.newInstance(data.getJSONObject("data"));

            // Parsing has a side effect: building the response object replaces the shared user
            // entity, so no separate step is needed to store it.
            BbsGlobal.getInst().setUserEntity(temp);
        }

    }
}
