/*
 * Sends an edited driver-hiring post, copying most fields from a JobWorkDetailEntity and adding a
 * site photo and verification code that are passed in separately. The constructor only stores
 * references. The entity is read when the base class asks for parameters, so changes made to it
 * after construction but before the request is built are included. The user ID comes from the
 * global login state, and the reply is wrapped with no extra parsing.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.JobWorkDetailEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class JobEditHiringDriverApi extends BaseNewApiServer {
    private static final String SAVEHIRING_URL = "/job/hiringDriver/edit";
    /**
     * Held by reference, not copied. It must be non-null by the time getRequestParams runs,
     * because every entity value is read from it there.
     */
    private JobWorkDetailEntity mJobWorkDetailEntity;
    /**
     * Sent under the key sitePhoto, taken from the constructor argument rather than from the
     * entity.
     */
    private String put_photo;
    private String put_verificationCode;

    public JobEditHiringDriverApi(JobWorkDetailEntity jobWorkDetailEntity, String photo, String verificationCode) {
        super(SAVEHIRING_URL);
        this.mJobWorkDetailEntity = jobWorkDetailEntity;
        this.put_photo = photo;
        this.put_verificationCode = verificationCode;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("area", mJobWorkDetailEntity.getArea());
        params.put("id", mJobWorkDetailEntity.getId());
        params.put("areaCode", mJobWorkDetailEntity.getAreaCode());
        // cutoffTime is turned into text by string concatenation before it is sent, while the
        // other entity values go in with their own types.
        params.put("cutoffTime", mJobWorkDetailEntity.getCutoffTime() + "");
        params.put("driverType", mJobWorkDetailEntity.getDriverType());
        params.put("humanCount", mJobWorkDetailEntity.getHumanCount());
        params.put("drivingYears", mJobWorkDetailEntity.getDrivingYears());
        // The welfare values are sent under the key moreWelfare, taken from the entity's list
        // getter.
        params.put("moreWelfare", mJobWorkDetailEntity.getMoreWelfareList());
        params.put("sitePhoto", put_photo);
        params.put("shiftType", mJobWorkDetailEntity.getShiftType());
        params.put("useHammerFlag", mJobWorkDetailEntity.getUseHammerFlag());
        params.put("jobRequire", mJobWorkDetailEntity.getJobRequire());
        params.put("name", mJobWorkDetailEntity.getName());
        params.put("operationDirection", mJobWorkDetailEntity.getOperationDirection());
        params.put("otherDevice", mJobWorkDetailEntity.getOtherDevice());
        params.put("otherWelfare", mJobWorkDetailEntity.getOtherWelfare());
        params.put("otherWorks", mJobWorkDetailEntity.getOtherWorks());
        params.put("settlementAmount", mJobWorkDetailEntity.getSettlementAmount());
        params.put("settlementType", mJobWorkDetailEntity.getSettlementType());
        params.put("status", mJobWorkDetailEntity.getStatus());
        params.put("tel", mJobWorkDetailEntity.getTel());
        // The verification code comes from the constructor argument, not from the entity.
        params.put("verificationCode", put_verificationCode);
        params.put("worksRelation", mJobWorkDetailEntity.getWorksRelation());
        params.put("longTime", mJobWorkDetailEntity.getLongTime());
        params.put("replaceFlag", mJobWorkDetailEntity.getReplaceFlag());
        params.put("userId", BbsGlobal.getInst().isLogin() ? BbsGlobal.getInst().getUserEntity().getEuid() : "");

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jobj) throws JSONException {
        return new JobEditHiringDriverApiResponse(jobj);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class JobEditHiringDriverApiResponse extends FenrivoBasicResponse {

        public JobEditHiringDriverApiResponse(JSONObject obj) throws JSONException {
            super(obj);
        }
    }
}
