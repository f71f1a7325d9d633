/*
 * Loads a single resume by its id and keeps the whole data object as raw JSON text instead of
 * mapping its fields. The request sends resumeId plus the current user's euid. The response wraps
 * that text in one JobResumeEntity with a creation timestamp, so callers read mList.get(0).
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.JobResumeEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobResumeDetailApi extends BaseNewApiServer{

    private static final String DEFAULT_URL="/job/resume/detail";

    private int resumeId;
    public JobResumeDetailApi(int resumeId) {
        super(DEFAULT_URL);
        this.resumeId=resumeId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams=super.getRequestParams();
        httpParams.put("resumeId",resumeId);
        // Sends an empty userId when there is no user entity or when StringUtil.isNull reports the
        // euid as empty; unlike other requests here, isLogin is not consulted.
        httpParams.put("userId",BbsGlobal.getInst().getUserEntity()==null||StringUtil.isNull(BbsGlobal.getInst().getUserEntity().getEuid())?"": BbsGlobal.getInst().getUserEntity().getEuid());
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new JobResumeDetailApiResponse(jsonObject);
    }
	@Override
	protected int getHttpRequestType() {
		return 2;
	}

    /**
     * 简历详情接口
     */
    public class JobResumeDetailApiResponse extends FenrivoBasicResponse{

        /**
         * Holds exactly one entity once the constructor finishes.
         */
        public List<JobResumeEntity> mList = new ArrayList<>();

        public JobResumeDetailApiResponse(JSONObject json) throws JSONException {
            super(json);

            JobResumeEntity mEntity = new JobResumeEntity();

            // getJSONObject throws JSONException when data is missing or is not an object, so the
            // list is never filled in that case.
            mEntity.setJobresuemdetail(json.getJSONObject("data").toString());
            mEntity.setDbCreateTime(System.currentTimeMillis());
            mList.add(mEntity);
        }
    }

}
