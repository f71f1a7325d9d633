/*
 * Fetches the current user's info again through the forum API relay and replaces the global user
 * with the result. getRequestParams builds a JSON object from the stored user's uid, euid and
 * forum token (the token only if non-empty). It encrypts that object with the shared AES key and
 * names the target path in surl. The inner response then rebuilds the user from the data object.
 */
package com.fenrivo.cehomemodel.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import fenrivo.sdk.utils.AesUtil;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc: 找回 token
 */
public class InfoApiRefreshToken extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/superman/bbsapi";

    public InfoApiRefreshToken() {
        super(DEFAULT_URL);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        JSONObject jsonObject = new JSONObject();
        try {
            // A current user must already be set in BbsGlobal, because its getters are read
            // directly here.
            jsonObject.put("uid", BbsGlobal.getInst().getUserEntity().getUid());
            jsonObject.put("euid", BbsGlobal.getInst().getUserEntity().getEuid());
            if (!TextUtils.isEmpty(BbsGlobal.getInst().getUserEntity().getBbsToken())) {
                jsonObject.put("token", BbsGlobal.getInst().getUserEntity().getBbsToken());
            }
        } catch (JSONException e) {
            // A JSON error only prints the stack trace. The request is still sent, with whatever
            // keys were added before the error.
            e.printStackTrace();
        }

        httpParams.put("rtype", "one");
        httpParams.put("param", AesUtil.encrypt(jsonObject.toString(), BbsConstants.AES_KEY));
        httpParams.put("surl", "/app/launch/user/info");
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new InfoApiRefreshTokenResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class InfoApiRefreshTokenResponse extends FenrivoBasicResponse {
        public InfoApiRefreshTokenResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // Unlike the login response, this replaces only the user entity and does not also call
            // setBbsToken.
            final UserEntity userEntity = UserEntity.newInstance(jsonObject.getJSONObject("data"));
            BbsGlobal.getInst().setUserEntity(userEntity);
        }
    }
}
