/*
 * Builds the request for /job/fav/add. The constructor stores both ids, and getRequestParams adds
 * them to the base parameters together with the user's id. parseReponse wraps the reply in a
 * response that holds only the base fields.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds one job (jobType 1) or resume (jobType 2) to the user's favourites; JobCancelFavApi takes it
 * back out.
 */
public class JobAddFavApi extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/job/fav/add";
    private int jobId;
    private int jobType;

    public JobAddFavApi(int jobId, int jobType) {
        super(DEFAULT_URL);
        this.jobId = jobId;
        this.jobType = jobType;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("jobId", jobId);
        params.put("jobType", jobType);
        // A logged-out user sends an empty userId rather than stopping the request here.
        params.put("userId", BbsGlobal.getInst().isLogin() ? BbsGlobal.getInst().getUserEntity().getEuid() : "");
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jobj) throws JSONException {
        return new JobAddFavApiResponse(jobj);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class JobAddFavApiResponse extends FenrivoBasicResponse {

        /**
         * Adds nothing, so the caller sees only what FenrivoBasicResponse parses.
         */
        public JobAddFavApiResponse(JSONObject obj) throws JSONException {
            super(obj);
        }
    }
}
