/*
 * Sends an edited job-seeker resume, reading almost every field from a JobResumeDetailBean and
 * adding video and video-thumbnail paths supplied separately. As with the other edit call, the
 * bean is read only when the base class builds parameters. The user ID comes from the global login
 * state, and the reply is wrapped with no extra parsing.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.job.entity.JobResumeDetailBean;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class JobEditResumeApi extends BaseNewApiServer {
    private static final String SAVEHIRING_URL = "/job/resume/edit";
    /**
     * Kept by reference and read in getRequestParams, so it must be non-null at that point.
     */
    private JobResumeDetailBean mJobResumeDetailBean;
    /**
     * The constructor always overwrites these empty-string initialisers, so a null argument stays
     * null instead of falling back to empty.
     */
    private String put_thumpath = "";
    private String put_videoPaths = "";

    /**
     * thumbPaths feeds videoThumbPaths and videoPaths feeds videoPaths. Note that thumbnails come
     * first in the argument list.
     */
    public JobEditResumeApi(JobResumeDetailBean jobWorkDetailEntity, String thumbPaths, String videoPaths) {
        super(SAVEHIRING_URL);
        this.mJobResumeDetailBean = jobWorkDetailEntity;
        this.put_thumpath = thumbPaths;
        this.put_videoPaths = videoPaths;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("areaCode", mJobResumeDetailBean.getAreaCode());
        params.put("area", mJobResumeDetailBean.getArea());
        params.put("id", mJobResumeDetailBean.getId());
        params.put("driverType", mJobResumeDetailBean.getDriverType());
        params.put("drivingYears", mJobResumeDetailBean.getDrivingYears());
        params.put("askFor", mJobResumeDetailBean.getAskFor());
        params.put("name", mJobResumeDetailBean.getName());
        params.put("tel", mJobResumeDetailBean.getTel());
        // Here the verification code is read from the bean's getVerifycode, unlike the
        // hiring-driver edit, which receives it as a constructor argument.
        params.put("verificationCode", mJobResumeDetailBean.getVerifycode());
        params.put("status", mJobResumeDetailBean.getStatus());
        params.put("settlementType", mJobResumeDetailBean.getSettlementType());
        params.put("settlementAmount", mJobResumeDetailBean.getSettlementAmount());
        params.put("worksRelation", mJobResumeDetailBean.getWorksRelation());
        params.put("headPortrait", mJobResumeDetailBean.getHeadPortrait());
        params.put("operationDirection", mJobResumeDetailBean.getOperationDirection());
        params.put("otherDevice", mJobResumeDetailBean.getOtherDevice());
        params.put("videoPaths", put_videoPaths);
        params.put("workExperience", mJobResumeDetailBean.getWorkExperience());
        params.put("videoThumbPaths", put_thumpath);
        params.put("repairFlag", mJobResumeDetailBean.getRepairFlag());
        params.put("trailerFlag", mJobResumeDetailBean.getTrailerFlag());
        params.put("useHammerFlag", mJobResumeDetailBean.getUseHammerFlag());
        params.put("workRegion", mJobResumeDetailBean.getWorkRegion());
        params.put("replaceFlag", mJobResumeDetailBean.getReplaceFlag());
        // An anonymous user sends an empty userId.
        params.put("userId", BbsGlobal.getInst().isLogin() ? BbsGlobal.getInst().getUserEntity().getEuid() : "");

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jobj) throws JSONException {
        return new JobEditResumeApiResponse(jobj);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class JobEditResumeApiResponse extends FenrivoBasicResponse {

        public JobEditResumeApiResponse(JSONObject obj) throws JSONException {
            super(obj);
        }

    }
}
