/*
 * Requests the detail of one hiring post and turns the reply into a JobWorkDetailEntity.
 * getRequestParams sends the post id given to the constructor and the current user's euid, and
 * parseReponse hands the JSON reply to the inner response class. That class reads the "data"
 * object field by field. Every key it reads is required, since a missing key makes org.json throw
 * and no entity is built. On success the single entity is placed in the public mList.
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

public class JobWorkNewDetailApi extends BaseNewApiServer
{
    /**
     * 默认接口路径
     */
    private static final String DEFAULT_URL = "/job/hiringDriver/myDetails";
    /**
     * Post id, sent unchanged as the "id" request parameter.
     */
    private int id;

    public JobWorkNewDetailApi(int id)
    {
        super(DEFAULT_URL);
        this.id = id;
    }

    @Override
    protected HttpParams getRequestParams()
    {
        HttpParams requestParams = super.getRequestParams();
        requestParams.put("id", id);
        // Falls back to an empty string when BbsGlobal holds no user entity or StringUtil.isNull
        // reports its euid as null, so the "userId" parameter is always present.
        requestParams.put("userId", (BbsGlobal.getInst().getUserEntity() != null && !StringUtil.isNull(BbsGlobal.getInst().getUserEntity().getEuid())) ?
                BbsGlobal.getInst().getUserEntity().getEuid() : "");
        return requestParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException
    {
        return new JobWorkNewDetailApiResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType()
    {
        return 2;
    }


    public class JobWorkNewDetailApiResponse extends FenrivoBasicResponse
    {
        /**
         * Holds exactly one entity once the constructor finishes; if parsing throws, the response
         * object is never returned.
         */
        public List<JobWorkDetailEntity> mList = new ArrayList<>();
        private JobWorkDetailEntity entity;

        public JobWorkNewDetailApiResponse(JSONObject jsonObject) throws JSONException
        {
            super(jsonObject);

            // getJSONObject throws JSONException when "data" is absent or not an object, which
            // aborts the whole parse.
            JSONObject resultObject = jsonObject.getJSONObject("data");

            entity = new JobWorkDetailEntity();

            entity.setArea(resultObject.getString("area"));

            entity.setAreaCode(resultObject.getString("areaCode"));
            // An empty cutoffTime string becomes "0", so the entity gets 0. A value such as "1234"
            // becomes 1234L, while non-numeric text throws NumberFormatException rather than
            // JSONException.
            entity.setCutoffTime(Long.parseLong(!StringUtil.isNull(resultObject.getString("cutoffTime")) ? resultObject.getString("cutoffTime") : "0"));
            entity.setCutoffTimeStr(resultObject.getString("cutoffTimeStr"));
            entity.setAuditStatus(resultObject.getString("auditStatus"));
            entity.setDriverType(resultObject.getString("driverType"));
            entity.setDriverTypeStr(resultObject.getString("driverTypeStr"));
            entity.setDrivingYears(resultObject.getString("drivingYears"));
            entity.setDrivingYearsStr(resultObject.getString("drivingYearsStr"));
            entity.setFavoriteCount(resultObject.getInt("favoriteCount"));
            entity.setId(resultObject.getString("id"));
            entity.setIsFavorite(resultObject.getString("isFavorite"));
            entity.setJobRequire(resultObject.getString("jobRequire"));
            entity.setLongTime(resultObject.getString("longTime"));
            entity.setName(resultObject.getString("name"));
            entity.setOperationDirection(resultObject.getString("operationDirection"));
            entity.setOperationDirectionStr(resultObject.getString("operationDirectionStr"));
            entity.setOtherDevice(resultObject.getString("otherDevice"));
            entity.setOtherWelfare(resultObject.getString("otherWelfare"));
            entity.setSettlementAmount(resultObject.getString("settlementAmount"));
            entity.setSettlementAmountStr(resultObject.getString("settlementAmountStr"));
            entity.setSettlementType(resultObject.getString("settlementType"));
            entity.setSettlementTypeStr(resultObject.getString("settlementTypeStr"));
            entity.setStatus(resultObject.getInt("status"));
            entity.setStatusStr(resultObject.getString("statusStr"));
            entity.setTel(resultObject.getString("tel"));
            entity.setTitle(resultObject.getString("title"));
            entity.setUpdateTime(resultObject.getString("updateTime"));
            entity.setUpdateTimeStr(resultObject.getString("updateTimeStr"));
            entity.setUserId(resultObject.getString("userId"));
            // The count is read as an int and stored as text, so 3 becomes "3".
            entity.setHumanCount(resultObject.getInt("humanCount") + "");
            entity.setMoreWelfareListStr(resultObject.getString("moreWelfare"));
            entity.setShiftType(resultObject.getString("shiftType"));
            entity.setShiftTypeStr(resultObject.getString("shiftTypeStr"));
            entity.setUseHammerFlag(resultObject.getString("useHammerFlag"));
            entity.setUseHammerFlagStr(resultObject.getString("useHammerFlagStr"));
            entity.setWorksRelationStr(resultObject.getString("worksRelationStr"));
            entity.setWorksRelation(resultObject.getString("worksRelation"));
            entity.setReplaceFlag(resultObject.getString("replaceFlag"));
            entity.setReplaceFlagStr(resultObject.getString("replaceFlagStr"));

            // Photo paths are joined with a comma before each item, so ["a.jpg","b.jpg"] yields
            // ",a.jpg,b.jpg" with a leading comma.
            String sitePhotoPaths = "";

            // With an empty list, setSitePhotoList is not called and the entity keeps its default;
            // a missing "sitePhotoList" key throws.
            if (resultObject.getJSONArray("sitePhotoList").length() >= 1)
            {
                for (int i = 0; i < resultObject.getJSONArray("sitePhotoList").length(); i++)
                {
                    sitePhotoPaths = sitePhotoPaths + "," + resultObject.getJSONArray("sitePhotoList").getString(i);

                }

                entity.setSitePhotoList(sitePhotoPaths);
            }

            mList.add(entity);

        }
    }
}
