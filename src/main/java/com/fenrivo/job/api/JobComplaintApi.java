/*
 * Files a complaint against a job posting. It sends the posting's ID and type, a complaint user
 * ID, a numeric cause code with a free-text cause, and the logged-in user's ID and mobile number.
 * Building the request and parsing the reply follow the same base-class pattern as the other job
 * calls, and the reply carries no extra fields.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class JobComplaintApi extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/job/complaint/add";
    private int jobId;//招聘/求职ID
    private int jobType;//职位类型
    private String complaintUserId;//举报人员ID
    private int jobComplaintCause;//投诉原因
    private String otherComplaintCause; //其他原因

    /**
     * The argument order differs from the field order: complaintUserId comes first and the
     * free-text cause comes last, so callers must pass arguments in this order.
     */
    public JobComplaintApi(String complaintUserId, int jobComplaintCause, int jobId, int jobType, String otherComplaintCause) {
        super(DEFAULT_URL);
        this.jobId = jobId;
        this.jobType = jobType;
        this.complaintUserId = complaintUserId;
        this.jobComplaintCause = jobComplaintCause;
        this.otherComplaintCause = otherComplaintCause;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("jobId", jobId);
        params.put("jobType", jobType);
        params.put("complaintUserId", complaintUserId);
        params.put("jobComplaintCause", jobComplaintCause);
        params.put("otherComplaintCause", otherComplaintCause);
        // Both userId and userPhoneNumber fall back to empty strings when nobody is logged in.
        // Otherwise both come from the same global user entity.
        params.put("userId", BbsGlobal.getInst().isLogin() ? BbsGlobal.getInst().getUserEntity().getEuid() : "");
        params.put("userPhoneNumber", BbsGlobal.getInst().isLogin() ? BbsGlobal.getInst().getUserEntity().getMobile() : "");

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jobj) throws JSONException {
        return new JobComplaintApiResponse(jobj);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class JobComplaintApiResponse extends FenrivoBasicResponse {

        public JobComplaintApiResponse(JSONObject obj) throws JSONException {
            super(obj);
        }
    }
}
