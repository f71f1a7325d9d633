/*
 * Fetches one page of driver-hiring posts filtered by area, driver type and salary range, and
 * turns each returned item into a JobFindListEntity. The response is an inner, non-static class.
 * While parsing, it reads the outer request's areaCode and stamps it on every entity, along with
 * the page's totalRecord and the parse time.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.JobFindListEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobGetAddJobListApi extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/job/hiringDriver/find";
    private String areaCode;//区域代码
    private int pageIndex;//分页数，用以标识加载哪一页数据
    private int pageSize = 20;//分页条数，用以标识加载的数据条数，默认为20
    private String salaryType;//薪酬方式
    private String salaryLower;//薪酬下限
    private String salaryUpper;//薪酬上限
    private String deviceRelation;//驾驶型号，"-1" 表示不限

    /**
     * The default pageSize of 20 is always replaced by the argument here, and minPrice and
     * maxPrice become salaryLower and salaryUpper.
     */
    public JobGetAddJobListApi(String areaCode, String deviceRelation, int pageIndex, int pageSize, String salaryType, String minPrice, String maxPrice) {
        super(DEFAULT_URL);
        this.pageIndex = pageIndex;
        this.salaryType = salaryType;
        this.areaCode = areaCode;
        this.pageSize = pageSize;
        this.salaryLower = minPrice;
        this.salaryUpper = maxPrice;
        this.deviceRelation= deviceRelation;

    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("areaCode", areaCode);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("salaryType", salaryType);
        params.put("salaryLower", salaryLower);
        params.put("salaryUpper", salaryUpper);
        // The "-1" value is mapped to an empty driverType: "-1" sends "", while "3" sends "3".
        // deviceRelation must be non-null, or equals throws NullPointerException.
        params.put("driverType", deviceRelation.equals("-1") ? "" : deviceRelation);

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jobj) throws JSONException {
        return new JobApiGetAddJobListResponse(jobj);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class JobApiGetAddJobListResponse extends FenrivoBasicResponse {
        public final List<JobFindListEntity> mList = new ArrayList<>();

        private JobFindListEntity entity;

        public JobApiGetAddJobListResponse(JSONObject obj) throws JSONException {
            super(obj);

            JSONObject listObj = obj.getJSONObject("data");
            // A missing data object or datas array throws JSONException from these getters. An
            // empty array leaves mList empty.
            JSONArray mListJSONArray = listObj.getJSONArray("datas");
            if (mListJSONArray != null && mListJSONArray.length() > 0) {
                Gson gson = new Gson();
                for (int i = 0; i < mListJSONArray.length(); i++) {
                    entity = new JobFindListEntity();
                    entity = gson.fromJson(mListJSONArray.getString(i), JobFindListEntity.class);
                    // Every entity gets the same totalRecord string, copied from the page wrapper
                    // rather than counted per item.
                    entity.setTotalRecord(listObj.getString("totalRecord"));
                    entity.setDbCreateTime(System.currentTimeMillis());
                    // This is the outer request's areaCode, so each entity records the area filter
                    // it was fetched with.
                    entity.setAreaCode(areaCode);
                    mList.add(entity);
                }
            }
        }
    }
}
