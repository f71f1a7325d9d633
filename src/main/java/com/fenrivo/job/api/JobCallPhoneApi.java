/*
 * Sends a call-phone request for a job, carrying the called number, the job's ID and type, the
 * stored DistinctId value and the current user's ID. The base server class runs the call. It pulls
 * parameters from getRequestParams and hands the reply JSON to parseReponse, which wraps it and
 * reads no extra fields.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class JobCallPhoneApi extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/job/common/callPhone";
    private int jobType;//职位类型
    private String phone;//被叫号码
    private int jobId;//招聘/求职ID

    public JobCallPhoneApi(String phone, int jobId, int jobType) {
        super(DEFAULT_URL);
        this.phone = phone;
        this.jobId = jobId;
        this.jobType = jobType;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("calledPhoneNumber", phone);
        // When StringUtil.isNull reports the stored DistinctId as null, an empty string is sent
        // instead, so the distinctId key is present either way.
        params.put("distinctId", !StringUtil.isNull(BbsGlobal.getInst().getKeyValue("DistinctId")) ? BbsGlobal.getInst().getKeyValue("DistinctId") : "");
        params.put("jobId", jobId);
        params.put("jobType", jobType);
        // A logged-out user sends an empty userId instead of an euid.
        params.put("userId", BbsGlobal.getInst().isLogin() ? BbsGlobal.getInst().getUserEntity().getEuid() : "");

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jobj) throws JSONException {
        return new JobCallPhoneApiResponse(jobj);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class JobCallPhoneApiResponse extends FenrivoBasicResponse {

        public JobCallPhoneApiResponse(JSONObject obj) throws JSONException {
            super(obj);
        }
    }
}
