/*
 * Fetches the resume a given user has published and parses it into a single PeopleResumeEntity.
 * The only request parameter is the user id. The response looks at "data" and treats the presence
 * of "title" as the sign that a resume exists. Either way mList ends up with exactly one entity,
 * so the first element can be read without checking the size.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.PeopleResumeEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PeopleApiResume extends BaseNewApiServer
{
    /**
     * 默认接口路径
     */
    private static final String DEFAULT_URL = "/job/resume/findByUserIdForLook";
    private String uid;

    public PeopleApiResume(String uid)
    {
        super(DEFAULT_URL);
        this.uid = uid;
    }

    @Override
    protected HttpParams getRequestParams()
    {
        HttpParams requestParams = super.getRequestParams();
        requestParams.put("userId", uid);
        return requestParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException
    {
        return new PeopleApiResumeResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType()
    {
        return 2;
    }


    public class PeopleApiResumeResponse extends FenrivoBasicResponse
    {
        public final List<PeopleResumeEntity> mList = new ArrayList<>();

        public PeopleApiResumeResponse(JSONObject jsonObject) throws JSONException
        {
            super(jsonObject);
            JSONObject resultObject = jsonObject.getJSONObject("data");
            // When "title" is present, every other key read below is required too; a missing one
            // throws JSONException.
            if(resultObject.has("title")){
                PeopleResumeEntity entity = new PeopleResumeEntity();
                entity.setTitle(resultObject.getString("title"));
                entity.setArea(resultObject.getString("area"));
                entity.setId(resultObject.getString("id"));
                entity.setAuditStatus(resultObject.getString("auditStatus"));
                entity.setStatus(resultObject.getString("status"));
                entity.setHeadPortrait(resultObject.getString("headPortrait"));
                entity.setSettlementAmountStr(resultObject.getString("settlementAmountStr"));

                // Only a marker is stored: a non-empty videoList sets videoPaths to "have",
                // otherwise videoPaths stays unset.
                if (resultObject.getJSONArray("videoList").length() > 0)
                {
                    entity.setVideoPaths("have");
                }

                entity.setDrivingYearsStr(resultObject.getString("drivingYearsStr"));
                entity.setUserId(resultObject.getString("userId"));
                entity.setUpdateTimeStr(resultObject.getString("updateTimeStr"));
                entity.setUpdateTime(resultObject.getString("updateTime"));
                entity.setWorksRelationStr(resultObject.getString("worksRelationStr"));
                // Records when this entity was built, using the device clock.
                entity.setDbCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }else{
                // Placeholder for a user with no resume: an entity whose title is the empty string
                // and whose other fields are unset.
                PeopleResumeEntity entity1 = new PeopleResumeEntity();
                entity1.setTitle("");
                mList.add(entity1);
            }

        }
    }
}
