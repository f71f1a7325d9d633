/*
 * Fetches one page of the hiring posts belonging to a given user id, ten per page, and parses them
 * into PeopleJobEntity objects. getRequestParams sends the page index, page size and user id. The
 * inner response reads "data.datas" and builds one entity per array item into mList. Only page 1
 * entities get the server's totalRecord and the local creation time, and an empty page 1 still
 * yields one placeholder entity carrying just that total.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.PeopleJobEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PeopleApiJob extends BaseNewApiServer
{
    /**
     * 默认接口路径
     */
    private static final String DEFAULT_URL = "/job/hiringDriver/findHiringDriverByUserId";
    private String uid;
    private int pageIndex;
    private int pageSize = 10;
    /**
     * Shared slot on the outer object: each loop pass in the response assigns a fresh entity to it
     * before filling it.
     */
    private PeopleJobEntity entity;

    public PeopleApiJob(int pageIndex, String uid)
    {
        super(DEFAULT_URL);
        this.uid = uid;
        this.pageIndex = pageIndex;
    }

    @Override
    protected HttpParams getRequestParams()
    {
        HttpParams requestParams = super.getRequestParams();
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("pageSize", pageSize);
        requestParams.put("userId", uid);
        return requestParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException
    {
        return new PeopleApiJobResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType()
    {
        return 2;
    }


    public class PeopleApiJobResponse extends FenrivoBasicResponse
    {
        public final List<PeopleJobEntity> mList = new ArrayList<PeopleJobEntity>();

        public PeopleApiJobResponse(JSONObject jsonObject) throws JSONException
        {
            super(jsonObject);
            JSONObject resultObject = jsonObject.getJSONObject("data");
            JSONArray listArray = resultObject.getJSONArray("datas");

            if (listArray != null && listArray.length() > 0)
            {
                for (int i = 0; i < listArray.length(); i++)
                {
                    entity = new PeopleJobEntity();
                    JSONObject resultObject1 = listArray.getJSONObject(i);
                    entity.setTitle(resultObject1.getString("title"));
                    entity.setArea(resultObject1.getString("area"));
                    entity.setCutoffTimeStr(resultObject1.getString("cutoffTimeStr"));
                    entity.setUpdateTimeStr(resultObject1.getString("updateTimeStr"));
                    // The id arrives as text and is parsed with Integer.parseInt, so a non-numeric
                    // value throws NumberFormatException.
                    entity.setId(Integer.parseInt(resultObject1.getString("id")));

                    entity.setMoreWelfare(resultObject1.getString("moreWelfare"));
                    entity.setSettlementType(resultObject1.getString("settlementTypeStr"));
                    entity.setSettlementAmountStr(resultObject1.getString("settlementAmountStr"));
                    entity.setWorksRelation(resultObject1.getString("worksRelation"));
                    // sitePhotoFlag also arrives as text and is parsed to an int the same way.
                    entity.setSitePhotoFlag(Integer.parseInt(resultObject1.getString("sitePhotoFlag")));
                    // totalRecord is read from the outer "data" object, so every entity on page 1
                    // carries the same total and the same timestamp.
                    if (pageIndex == 1)
                    {
                        entity.setTotalRecord(Integer.parseInt(resultObject.getString("totalRecord")));
                        entity.setDbCreateTime(System.currentTimeMillis());
                    }

                    mList.add(entity);
                }
            }
            else
            {
                // Keeps page 1 non-empty: with totalRecord "0", mList gets one entity with total 0
                // and no title. An empty later page leaves mList empty.
                if (pageIndex == 1)
                {
                    PeopleJobEntity dialogEntity = new PeopleJobEntity();
                    dialogEntity.setTotalRecord(Integer.parseInt(resultObject.getString("totalRecord")));
                    dialogEntity.setDbCreateTime(System.currentTimeMillis());
                    mList.add(dialogEntity);
                }

            }
        }
    }
}
