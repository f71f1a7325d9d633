/*
 * Logs in with a token plus province, city and area, sent to the cmLogin path on the default
 * server. getRequestParams adds those four values to the parent's parameters. parseReponse hands
 * the reply to the login response class instead of defining one here.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FenrivoApiOneKeyLogin extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appPersonalCenter/cmLogin";

    /**
     * The token is passed unchanged as the "token" request parameter; this class neither checks
     * nor transforms it.
     */
    private String token;
    private  String province;
    private String city;
    private String area;

    public FenrivoApiOneKeyLogin(String token,String province,String city,String area) {
        super(DEFAULT_URL);
        this.token = token;
        this.province = province;
        this.city = city;
        this.area = area;
    }
    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("token", token);
        httpParams.put("province",province);
        httpParams.put("city",city);
        httpParams.put("area",area);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        // Parsing is delegated to FenrivoLoginApi.InfoLoginResponse with an empty string as its
        // second argument, so any effects of that class apply here too.
        return new FenrivoLoginApi.InfoLoginResponse(json,"");
    }

}
