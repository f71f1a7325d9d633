/*
 * Removes a job from the current user's favourites by sending its ID, its type and the user ID to
 * the cancel endpoint. The reply is wrapped in a response that adds nothing to the base class's
 * parsing.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class JobCancelFavApi extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/job/fav/cancel";
    private int jobId;//招聘/求职ID
    private int jobType;//职位类型

    /**
     * The constructor only stores the values. Parameters are built later, when the base class
     * calls getRequestParams.
     */
    public JobCancelFavApi(int jobId, int jobType) {
        super(DEFAULT_URL);
        this.jobId = jobId;
        this.jobType = jobType;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("jobId", jobId);
        params.put("jobType", jobType);
        // Without a login the userId is sent as an empty string rather than left out, so the
        // server receives the key either way.
        params.put("userId", BbsGlobal.getInst().isLogin() ? BbsGlobal.getInst().getUserEntity().getEuid() : "");
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jobj) throws JSONException {
        return new JobCancelFavApiResponse(jobj);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class JobCancelFavApiResponse extends FenrivoBasicResponse {

        public JobCancelFavApiResponse(JSONObject obj) throws JSONException {
            super(obj);
        }
    }
}
