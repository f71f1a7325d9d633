/*
 * Loads one hiring-driver post by id and copies the data object field by field into a
 * JobWorkDetailEntity, which becomes the only item in mList. The request sends the id and the
 * current user's euid. Every field is read with getString or getInt, which throw JSONException
 * when a key is missing, so one absent key fails the whole response. Site photo URLs are joined
 * into one comma-separated string.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.JobWorkDetailEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobWorkDetailApi extends BaseNewApiServer {

    private static final String DEFAULT_URL="/job/hiringDriver/details";
    private int id;
    public JobWorkDetailApi(int id) {
        super(DEFAULT_URL);
        this.id=id;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams=super.getRequestParams();
        httpParams.put("id",id);
        // getUserEntity is only dereferenced when isLogin is true; a logged-out caller sends an
        // empty userId.
        httpParams.put("userId", BbsGlobal.getInst().isLogin() ? BbsGlobal.getInst().getUserEntity().getEuid() : "");
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new JobWorkDetailiResponse(jsonObject);
    }
	@Override
	protected int getHttpRequestType() {
		return 2;
	}

    /**
     * 招聘详情接口
     */
    public class JobWorkDetailiResponse extends FenrivoBasicResponse{

        /**
         * Holds exactly one entity once the constructor finishes without error.
         */
        public List<JobWorkDetailEntity> mList=new ArrayList<>();
        private JobWorkDetailEntity entity;

        public JobWorkDetailiResponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject jsonObject = json.getJSONObject("data");
            entity = new JobWorkDetailEntity();
            entity.setArea(jsonObject.getString("area"));
            entity.setAreaCode(jsonObject.getString("areaCode"));
            // An empty cutoffTime becomes 0, so "" parses to 0L, while text that is not a number
            // throws NumberFormatException.
            entity.setCutoffTime(Long.parseLong(!StringUtil.isNull(jsonObject.getString("cutoffTime"))?jsonObject.getString("cutoffTime"):"0"));
            entity.setCutoffTimeStr(jsonObject.getString("cutoffTimeStr"));
            entity.setAuditStatus(jsonObject.getString("auditStatus"));
            entity.setDriverType(jsonObject.getString("driverType"));
            entity.setDriverTypeStr(jsonObject.getString("driverTypeStr"));
            entity.setDrivingYears(jsonObject.getString("drivingYears"));
            entity.setDrivingYearsStr(jsonObject.getString("drivingYearsStr"));
            entity.setCreateTime(jsonObject.getString("createTime"));
            // getInt also accepts numeric strings, so "12" stored as text reads as 12.
            entity.setFavoriteCount(jsonObject.getInt("favoriteCount"));
            entity.setId(jsonObject.getString("id"));
            entity.setIsFavorite(jsonObject.getString("isFavorite"));
            entity.setJobRequire(jsonObject.getString("jobRequire"));
            entity.setLongTime(jsonObject.getString("longTime"));
            entity.setName(jsonObject.getString("name"));
            entity.setOperationDirection(jsonObject.getString("operationDirection"));
            entity.setOperationDirectionStr(jsonObject.getString("operationDirectionStr"));
            entity.setOtherDevice(jsonObject.getString("otherDevice"));
            entity.setOtherWelfare(jsonObject.getString("otherWelfare"));
            entity.setSettlementAmount(jsonObject.getString("settlementAmount"));
            entity.setSettlementAmountStr(jsonObject.getString("settlementAmountStr"));
            entity.setSettlementType(jsonObject.getString("settlementType"));
            entity.setSettlementTypeStr(jsonObject.getString("settlementTypeStr"));
            // status is kept as an int, unlike most fields here, which are kept as strings.
            entity.setStatus(jsonObject.getInt("status"));
            entity.setStatusStr(jsonObject.getString("statusStr"));
            entity.setTel(jsonObject.getString("tel"));
            entity.setTitle(jsonObject.getString("title"));
            entity.setUpdateTime(jsonObject.getString("updateTime"));
            entity.setUpdateTimeStr(jsonObject.getString("updateTimeStr"));
            entity.setUserId(jsonObject.getString("userId"));
            // humanCount is read as an int and stored as text, so 3 becomes "3".
            entity.setHumanCount("" + jsonObject.getInt("humanCount"));
            // The moreWelfare key fills moreWelfareList, which JobSaveHiringDriverApi sends back
            // under moreWelfare.
            entity.setMoreWelfareList(jsonObject.getString("moreWelfare"));
            entity.setShiftType(jsonObject.getString("shiftType"));
            entity.setShiftTypeStr(jsonObject.getString("shiftTypeStr"));
            entity.setUseHammerFlag(jsonObject.getString("useHammerFlag"));
            entity.setUseHammerFlagStr(jsonObject.getString("useHammerFlagStr"));
            entity.setWorksRelationStr(jsonObject.getString("worksRelationStr"));
            entity.setWorksRelation(jsonObject.getString("worksRelation"));
            entity.setUserName(jsonObject.getString("userName"));
            entity.setUserMark(jsonObject.getString("userMark"));
            entity.setUserAvatar(jsonObject.getString("userAvatar"));
            entity.setShareUrl(jsonObject.getString("shareUrl"));
            entity.setLegalizeType(jsonObject.getString("legalizeType"));
            entity.setReplaceFlag(jsonObject.getString("replaceFlag"));
            entity.setReplaceFlagStr(jsonObject.getString("replaceFlagStr"));
            // Starts empty and gains a comma before each URL, so ["a","b"] yields ",a,b".
            String urlString="";
            // With an empty array setSitePhotoList is never called, so the entity keeps its
            // default for that field; a missing sitePhotoList key throws JSONException.
            if (jsonObject.getJSONArray("sitePhotoList").length() >= 1) {
                // The array is looked up by key again on every pass rather than held in a local
                // variable.
                for (int i=0;i<jsonObject.getJSONArray("sitePhotoList").length();i++){
                    urlString=urlString+","+jsonObject.getJSONArray("sitePhotoList").getString(i);
                }
                entity.setSitePhotoList(urlString);
            }
            // The entity is only added after every field has been read, so any read failure leaves
            // mList empty.
            mList.add(entity);
        }
    }
}
