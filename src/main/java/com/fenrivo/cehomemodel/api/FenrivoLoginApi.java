/*
 * Sends a login request with an opaque parameter string plus province, city and area, then updates
 * the process-wide BbsGlobal state from the reply. Parsing has side effects. The inner response
 * saves the parameter string, replaces the current user with one built from the data object, and
 * stores that user's forum token, so building the response is what logs the user in locally.
 */
package com.fenrivo.cehomemodel.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:用户登录api接口
 */
public class FenrivoLoginApi extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appPersonalCenter/login";
    private String mParmas;
    private String province;
    private String city;
    private String area;


    public FenrivoLoginApi(String parms, String province, String city, String area) {
        super(DEFAULT_URL);
        this.mParmas = parms;
        this.province = province;
        this.city = city;
        this.area = area;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Starts from the base parameters and adds four keys, putting each value exactly as it was
        // given to the constructor, with no checks.
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("param", mParmas);
        httpParams.put("province", province);
        httpParams.put("city", city);
        httpParams.put("area", area);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        // The parameter string is passed along so the response can save it once a reply has been
        // parsed.
        return new InfoLoginResponse(jsonObject,mParmas);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }


    static class InfoLoginResponse extends FenrivoBasicResponse {
        InfoLoginResponse(JSONObject jsonObject,String params) throws JSONException {
            super(jsonObject);
            //保存参数字符串
            if (!TextUtils.isEmpty(params)){
                BbsGlobal.getInst().setKeyValue("LastLoginParam",params);
            }

            // Order matters here. If data is missing, getJSONObject throws after LastLoginParam
            // has already been written, but before the user and token are changed.
            final UserEntity userEntity = UserEntity.newInstance(jsonObject.getJSONObject("data"));
            //用户登录成功之后保存用户登录信息到全局对象中
            BbsGlobal.getInst().setUserEntity(userEntity);
            //保存论坛token
            BbsGlobal.getInst().setBbsToken(userEntity.getBbsToken());
        }
    }
}
