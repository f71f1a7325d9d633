/*
 * Looks up the resume owned by a user and keeps the data object as raw JSON text in one
 * JobFindResumeEntity. The constructor's resumeId value is sent to the server as userId. The
 * response stores the text only when the object has a "name" key, so an empty string in the entity
 * marks a reply without a resume.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.JobFindResumeEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据用户id查询简历详情接口
 */
public class JobResumeFindByIdApi extends BaseNewApiServer {

    private static final String DEFAULT_URL="/job/resume/findByUserId";

    private String resumeId;

    public JobResumeFindByIdApi(String resumeId) {
        super(DEFAULT_URL);
        this.resumeId=resumeId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams=super.getRequestParams();
        // The value held in resumeId goes out under the key userId.
        httpParams.put("userId",resumeId);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new JobResumeFindByIdApiResponse(jsonObject);
    }
	@Override
	protected int getHttpRequestType() {
		return 2;
	}

    public class JobResumeFindByIdApiResponse extends FenrivoBasicResponse{
        public List<JobFindResumeEntity> mList = new ArrayList<>();

        public JobResumeFindByIdApiResponse(JSONObject json) throws JSONException {
            super(json);

            JobFindResumeEntity mEntity = new JobFindResumeEntity();
            JSONObject jsonobj = json.getJSONObject("data");
            // A data object such as {} has no "name" key, so the entity gets "" instead of the
            // JSON text.
            if (!StringUtil.isNull(jsonobj.toString()) && jsonobj.has("name")) {
                mEntity.setJobfindresumedetail(jsonobj.toString());
            }else {
                mEntity.setJobfindresumedetail("");
            }
            // Both branches reach this point, so mList always holds exactly one entity.
            mEntity.setDbCreateTime(System.currentTimeMillis());
            mList.add(mEntity);
        }
    }
}
