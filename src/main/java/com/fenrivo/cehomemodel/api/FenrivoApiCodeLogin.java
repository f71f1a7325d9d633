/*
 * Logs in with a param string plus province, city and area; getRequestParams adds all four to the
 * parent's parameters. The response constructor builds a UserEntity from the reply's "data" object
 * and stores it and its bbs token in BbsGlobal. A successful parse therefore replaces the app-wide
 * user.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FenrivoApiCodeLogin extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appPersonalCenter/verificationCodeLogin";
    private final String mParmas;
    private String province;
    private String city;
    private String area;

    public FenrivoApiCodeLogin(String params, String province, String city, String area) {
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
        return new InfoApiCodeLoginResponse(json);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class InfoApiCodeLoginResponse extends FenrivoBasicResponse {
        public InfoApiCodeLoginResponse(JSONObject json) throws org.json.JSONException {
            super(json);

            // The "data" object is required; without it JSONException is thrown before any global
            // state changes.
            JSONObject jsonItems = json.getJSONObject("data");


            UserEntity user = UserEntity.newInstance(jsonItems);
            // The token is taken from the entity just stored rather than from the raw JSON, so
            // both values come from the same parsed object.
            BbsGlobal.getInst().setUserEntity(user);
            BbsGlobal.getInst().setBbsToken(user.getBbsToken());
        }
    }
}
