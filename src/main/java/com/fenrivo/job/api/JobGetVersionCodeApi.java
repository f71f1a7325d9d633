/*
 * Asks the server to send a verification code to a phone number and passes the caller's IP along
 * with it. The response class adds nothing to what FenrivoBasicResponse parses, so callers only
 * see the base result.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取验证码
 */
public class JobGetVersionCodeApi extends BaseNewApiServer {

    private static final String DEFAULT_URL="/job/common/sendVerificationCode";
    private String mobile;
    private String ip;
    public JobGetVersionCodeApi(String mobile,String ip) {
        super(DEFAULT_URL);
        this.mobile=mobile;
        this.ip=ip;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams=super.getRequestParams();
        httpParams.put("ip",ip);
        // The mobile value goes out under the key phoneNumber.
        httpParams.put("phoneNumber",mobile);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new JobGetVersionCodeApiResponse(jsonObject);
    }
	@Override
	protected int getHttpRequestType() {
		return 2;
	}

    /**
     * 接口返回
     */
    public class JobGetVersionCodeApiResponse extends FenrivoBasicResponse{
       /**
        * No body fields are read here; only the base class handles the reply.
        */
       public JobGetVersionCodeApiResponse(JSONObject json)throws JSONException{
            super(json);
       }

    }
}
