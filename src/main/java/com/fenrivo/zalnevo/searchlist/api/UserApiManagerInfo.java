/*
 * Builds a request that sends one employee id as the employeeId parameter to /manager/info on the
 * shared server base. The inner response class turns the reply's result object into a
 * ManagerBaseInfo through Gson.
 */
package com.fenrivo.zalnevo.searchlist.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.zalnevo.entity.ManagerBaseInfo;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按员工ID查询管家信息。
 */
public class UserApiManagerInfo extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/manager/info";

    private int mEmployeeId;

    public UserApiManagerInfo(int employeeId) {
        super(RELATIVE_URL);
        mEmployeeId = employeeId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // The id goes as decimal text and is added to the base class's parameters, which are kept.
        params.put("employeeId", Integer.toString(mEmployeeId));
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new UserApiManagerInfoResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    public class UserApiManagerInfoResponse extends FenrivoBasicResponse {
        public ManagerBaseInfo mManagerInfoEntity;

        public UserApiManagerInfoResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // Gson maps the fields of result onto ManagerBaseInfo. getJSONObject throws
            // JSONException when result is missing or is not an object, and that exception leaves
            // this constructor and parseReponse.
            mManagerInfoEntity = new Gson().fromJson(jsonObject.getJSONObject("result").toString(), ManagerBaseInfo.class);
        }
    }
}
