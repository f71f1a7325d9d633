/*
 * Sends a param string and a from value to the addUnionId path. On reply, the response constructor
 * builds a UserEntity from "data" and stores it, with its bbs token, in the BbsGlobal singleton.
 * Parsing the reply therefore changes the app-wide login state as a side effect.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FenrivoAddUnionId extends BaseNewApiServer  {
    private static final String DEFAULT_URL = "/appPersonalCenter/addUnionId";
    private String mParmas;
    private String mFrom;
    public FenrivoAddUnionId(String params,String from) {
        super(DEFAULT_URL);
        mParmas = params;
        mFrom = from;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("param", mParmas);
        httpParams.put("from", mFrom);
        return httpParams;
    }
    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new FenrivoAddUnionIdResponse(json);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class FenrivoAddUnionIdResponse extends FenrivoBasicResponse {
        public FenrivoAddUnionIdResponse(JSONObject json) throws org.json.JSONException {
            super(json);

            // A missing "data" object throws JSONException before BbsGlobal is touched, so a
            // failed parse leaves the previous user in place.
            JSONObject jsonItems = json.getJSONObject("data");


            UserEntity user = UserEntity.newInstance(jsonItems);
            BbsGlobal.getInst().setUserEntity(user);
            BbsGlobal.getInst().setBbsToken(user.getBbsToken());
        }
    }
}
