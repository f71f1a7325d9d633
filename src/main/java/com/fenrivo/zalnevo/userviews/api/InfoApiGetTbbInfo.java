/*
 * Requests the user id and sign that belong to a bbs id, then stores them as the global user. The
 * constructor builds the relative URL. parseReponse wraps the JSON in a response object, and that
 * object's constructor reads result.uid and result.sign into a new UserEntity. Parsing itself
 * therefore replaces the user held by ZalneVoGlobal.
 */
package com.fenrivo.zalnevo.userviews.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.entity.UserEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiGetTbbInfo extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/user/getIdByBbsId?bbsId=%1$s&uid=%2$s";

    private String bbsId;

    public InfoApiGetTbbInfo(String bbsId) {
        // The same bbsId fills both placeholders; for "42" the URL becomes
        // /user/getIdByBbsId?bbsId=42&uid=42.
        super(String.format(RELATIVE_URL,bbsId,bbsId));
        this.bbsId = bbsId;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new InfoApiGetTbbInfoResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class InfoApiGetTbbInfoResponse extends FenrivoBasicResponse {

        public InfoApiGetTbbInfoResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // A missing result, uid or sign makes these getters throw JSONException before setUser
            // runs, so the global user stays unchanged.
            JSONObject result = jsonObject.getJSONObject("result");
            UserEntity userEntity = new UserEntity();
            userEntity.setuId(result.getInt("uid"));
            userEntity.setSign(result.getString("sign"));
            ZalneVoGlobal.getInst().setUser(userEntity);
        }
    }
}
