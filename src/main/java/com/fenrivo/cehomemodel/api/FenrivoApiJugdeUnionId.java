/*
 * Sends param plus province, city and area to the isBindWx path. When the reply parses, its "data"
 * object becomes a UserEntity, which is stored in BbsGlobal together with its bbs token. Building
 * the response thus replaces the global user and token, the same way the code-login and register
 * requests do.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FenrivoApiJugdeUnionId extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appPersonalCenter/isBindWx";
    private String mParmas;
    private String province;
    private String city;
    private String area;

    public FenrivoApiJugdeUnionId(String params, String province, String city, String area) {
        super(DEFAULT_URL);
        mParmas = params;
        this.province = province;
        this.city = city;
        this.area = area;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("param", mParmas);
        httpParams.put("province", province);
        httpParams.put("city", city);
        httpParams.put("area", area);
        return httpParams;
    }
    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new InfoApiJugdeUnionIdResponse(json);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class InfoApiJugdeUnionIdResponse extends FenrivoBasicResponse {
        public InfoApiJugdeUnionIdResponse(JSONObject json) throws org.json.JSONException {
            super(json);

            // A reply without "data" throws JSONException here, before BbsGlobal is changed, so
            // the earlier user and token remain.
            JSONObject jsonItems = json.getJSONObject("data");


            UserEntity user = UserEntity.newInstance(jsonItems);
            BbsGlobal.getInst().setUserEntity(user);
            BbsGlobal.getInst().setBbsToken(user.getBbsToken());
        }
    }
}
