/*
 * Submits a new resume built from a JobResumeDetailBean, with video paths and their thumbnail
 * paths passed separately to the constructor. getRequestParams copies the bean's fields into the
 * base parameters key by key, adds both path strings and appends the current user's euid. The
 * response class adds nothing beyond FenrivoBasicResponse.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.job.entity.JobResumeDetailBean;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加发布简历
 */
public class JobSaveResumeApi extends BaseNewApiServer {

    private static final String SAVEHIRING_URL="/job/resume/add";
    private JobResumeDetailBean mJobResumeDetailBean;
    /**
     * The "" defaults are always replaced by the constructor, so whatever the caller passes, null
     * included, is what gets sent.
     */
    private String put_thumpath="";
    private String put_videoPaths="";
    public JobSaveResumeApi(JobResumeDetailBean mJobResumeDetailBean,String thumpath,String videopath) {
        super(SAVEHIRING_URL);
        this.mJobResumeDetailBean=mJobResumeDetailBean;
        this.put_thumpath=thumpath;
        this.put_videoPaths=videopath;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params=super.getRequestParams();
        params.put("area",mJobResumeDetailBean.getArea());
        params.put("areaCode",mJobResumeDetailBean.getAreaCode());
        params.put("askFor",mJobResumeDetailBean.getAskFor());
        params.put("driverType",mJobResumeDetailBean.getDriverType());
        params.put("drivingYears",mJobResumeDetailBean.getDrivingYears());
        // headPortrait comes from the bean, while the video paths come from the constructor
        // arguments.
        params.put("headPortrait",mJobResumeDetailBean.getHeadPortrait());
        params.put("name",mJobResumeDetailBean.getName());
        params.put("operationDirection",mJobResumeDetailBean.getOperationDirection());
        params.put("otherDevice",mJobResumeDetailBean.getOtherDevice());
		params.put("settlementAmount",mJobResumeDetailBean.getSettlementAmount());
		params.put("settlementType",mJobResumeDetailBean.getSettlementType());
        params.put("status",mJobResumeDetailBean.getStatus());
        params.put("tel",mJobResumeDetailBean.getTel());
        // Sent from the constructor argument, not from the bean.
        params.put("videoPaths",put_videoPaths);
        // The bean's getVerifycode value is sent under the key verificationCode.
        params.put("verificationCode",mJobResumeDetailBean.getVerifycode());
        params.put("worksRelation",mJobResumeDetailBean.getWorksRelation());
        params.put("workExperience",mJobResumeDetailBean.getWorkExperience());
        // The thumbnail paths go out as videoThumbPaths, paired with videoPaths.
        params.put("videoThumbPaths",put_thumpath);
        params.put("repairFlag",mJobResumeDetailBean.getRepairFlag());
        params.put("trailerFlag",mJobResumeDetailBean.getTrailerFlag());
        params.put("useHammerFlag",mJobResumeDetailBean.getUseHammerFlag());
        params.put("workRegion",mJobResumeDetailBean.getWorkRegion());
        params.put("replaceFlag",mJobResumeDetailBean.getReplaceFlag());
        // There is no isLogin check here, so a user entity must exist when this request is built,
        // or getEuid is called on null.
        params.put("userId",String.valueOf(BbsGlobal.getInst().getUserEntity().getEuid()));
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new JobSaveResumeApiResponse(jsonObject);
    }
	@Override
	protected int getHttpRequestType() {
		return 2;
	}

    /**
     * 新增发布简历接口
     */
    public class JobSaveResumeApiResponse extends FenrivoBasicResponse{
        /**
         * No body fields are read; callers rely on the base response for the outcome.
         */
        public JobSaveResumeApiResponse(JSONObject json) throws JSONException {
            super(json);

        }

    }
}
