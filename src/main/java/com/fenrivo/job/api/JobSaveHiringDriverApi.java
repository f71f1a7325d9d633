/*
 * Submits a hiring-driver post built from a JobWorkDetailEntity and a separately supplied
 * site-photo string. getRequestParams copies the entity's fields into the base parameters one key
 * at a time. It sends put_photo as sitePhoto and adds the user's euid when logged in. The response
 * reads nothing beyond what FenrivoBasicResponse handles.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.JobWorkDetailEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class JobSaveHiringDriverApi extends BaseNewApiServer{

    private static final String SAVEHIRING_URL="/job/hiringDriver/save";
    /**
     * The entity is read only when getRequestParams runs, so its values at that moment are what is
     * sent.
     */
    private JobWorkDetailEntity mJobWorkDetailEntity;
    /**
     * Sent as sitePhoto in place of any photo list held by the entity.
     */
    private String put_photo;


    public JobSaveHiringDriverApi(JobWorkDetailEntity mJobWorkDetailEntity, String put_photo) {
        super(SAVEHIRING_URL);
        this.mJobWorkDetailEntity=mJobWorkDetailEntity;
        this.put_photo=put_photo;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params=super.getRequestParams();
        params.put("area",mJobWorkDetailEntity.getArea());
        params.put("id",mJobWorkDetailEntity.getId());
        params.put("areaCode",mJobWorkDetailEntity.getAreaCode());
        // Concatenating with "" sends cutoffTime as decimal text, such as 0 becoming "0".
        params.put("cutoffTime",mJobWorkDetailEntity.getCutoffTime()+"");
        params.put("driverType",mJobWorkDetailEntity.getDriverType());
        // JobWorkDetailApi stores humanCount as text built from an int, so a detail entity reused
        // here sends that same text back.
        params.put("humanCount",mJobWorkDetailEntity.getHumanCount());
        params.put("drivingYears",mJobWorkDetailEntity.getDrivingYears());
        // The entity's moreWelfareList is sent under moreWelfare, the key JobWorkDetailApi reads
        // it from, so a loaded post round-trips this field.
        params.put("moreWelfare",mJobWorkDetailEntity.getMoreWelfareList());
        params.put("sitePhoto",put_photo);
        params.put("shiftType",mJobWorkDetailEntity.getShiftType());
        params.put("useHammerFlag",mJobWorkDetailEntity.getUseHammerFlag());
        params.put("jobRequire",mJobWorkDetailEntity.getJobRequire());
        params.put("name",mJobWorkDetailEntity.getName());
        params.put("operationDirection",mJobWorkDetailEntity.getOperationDirection());
        params.put("otherDevice",mJobWorkDetailEntity.getOtherDevice());
        params.put("otherWelfare",mJobWorkDetailEntity.getOtherWelfare());
        params.put("otherWorks",mJobWorkDetailEntity.getOtherWorks());
        params.put("settlementAmount",mJobWorkDetailEntity.getSettlementAmount());
        params.put("settlementType",mJobWorkDetailEntity.getSettlementType());
        params.put("status",mJobWorkDetailEntity.getStatus());
        params.put("tel",mJobWorkDetailEntity.getTel());
        params.put("verificationCode",mJobWorkDetailEntity.getVerificationCode());
        params.put("worksRelation",mJobWorkDetailEntity.getWorksRelation());
        params.put("longTime",mJobWorkDetailEntity.getLongTime());
        params.put("replaceFlag",mJobWorkDetailEntity.getReplaceFlag());
        // getUserEntity is only dereferenced when isLogin is true; a logged-out caller sends an
        // empty userId.
        params.put("userId",BbsGlobal.getInst().isLogin()?BbsGlobal.getInst().getUserEntity().getEuid():"");
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
            return new JobSaveHiringDriverApiResponse(jsonObject);
    }
	@Override
	protected int getHttpRequestType() {
		return 2;
	}

    /**
     * 我要招司机新增接口
     */
    public class JobSaveHiringDriverApiResponse extends FenrivoBasicResponse{
        /**
         * No body fields are read; success or failure is left to the base response.
         */
        public JobSaveHiringDriverApiResponse(JSONObject json) throws JSONException {
            super(json);

        }

    }
}
