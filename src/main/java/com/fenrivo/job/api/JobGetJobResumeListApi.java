/*
 * Requests one page of resume listings from the resume list endpoint, filtered by area, salary
 * type and range, and device, then turns the reply into list entities. The constructor stores the
 * filters, getRequestParams adds them to the base parameters from BaseNewApiServer, and
 * parseReponse wraps the reply in the inner response class. That class reads the data.datas array
 * and stamps every entity with the page's total count, the parse time and the area code this
 * request was built with.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.JobResumeListEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobGetJobResumeListApi extends BaseNewApiServer{

    private static final String DEFAULT_URL="/job/resume/list";

    private String deviceRelation;
    private int pageIndex;
    private String areaCode;
    /**
     * The default of 20 is always overwritten, because the constructor assigns pageSize from its
     * argument.
     */
    private int pageSize=20;
    private String salaryType;
    private String salaryUpper;
    private String salaryLower;
    public JobGetJobResumeListApi(String areaCode, String deviceRelation, int pageIndex, int pageSize,
                                  String salaryType,String salaryLower,String salaryUpper) {
        super(DEFAULT_URL);
        this.pageIndex = pageIndex;
        this.areaCode=areaCode;
        this.pageSize = pageSize;
        this.deviceRelation=deviceRelation;
        this.salaryLower=salaryLower;
        this.salaryType = salaryType;
        this.salaryUpper = salaryUpper;
    }



    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();

        httpParams.put("areaCode", areaCode);
        httpParams.put("pageIndex", pageIndex);
        httpParams.put("pageSize", pageSize);
        httpParams.put("salaryType",salaryType);
        httpParams.put("salaryLower",salaryLower);
        httpParams.put("salaryUpper",salaryUpper);
        // A deviceRelation of "-1" is sent as an empty deviceType and any other value passes
        // through unchanged; deviceRelation must not be null, or equals throws
        // NullPointerException.
        httpParams.put("deviceType",deviceRelation.equals("-1")?"":deviceRelation);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new JobGetJobResumeListResponse(jsonObject);
    }
	@Override
	protected int getHttpRequestType() {
		return 2;
	}


    /**
     * An inner, non-static class, so it can read the enclosing request's areaCode when tagging
     * entities.
     */
    public class JobGetJobResumeListResponse extends FenrivoBasicResponse{
        public final List<JobResumeListEntity> mList=new ArrayList<>();
        private JobResumeListEntity entity;

        public JobGetJobResumeListResponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject jsonObject = json.getJSONObject("data");
            // getJSONArray throws JSONException when "datas" is missing or is not an array, so the
            // response fails instead of producing an empty list.
            JSONArray jsonArray=jsonObject.getJSONArray("datas");
            Gson gson=new Gson();
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i=0;i<jsonArray.length();i++){
                    entity =new JobResumeListEntity();
                    // Each array element is turned back into JSON text and mapped by Gson onto a
                    // new entity.
                    entity=gson.fromJson(jsonArray.getJSONObject(i).toString(),JobResumeListEntity.class);
                    // totalRecord comes from the data object, not the element, so every entity on
                    // the page carries the same value.
                    entity.setTotalRecord(jsonObject.getString("totalRecord"));
                    entity.setDbCreateTime(System.currentTimeMillis());
                    // Tags each row with the area code that was requested, such as the code passed
                    // to the constructor.
                    entity.setCitycode(areaCode);
                    mList.add(entity);
                }
            }
        }
    }
}
