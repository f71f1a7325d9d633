/*
 * Fetches one page of the current user's favourited resumes and converts each item into a
 * JobFavResumeEntity, following the same request and parsing pattern as the favourite job list.
 * The page index and a fixed page size of 20 are sent with the user ID. Each parsed entity gets
 * the page's total count and the parse time.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.JobFavResumeEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobGetFavResumeList extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/job/resume/favoriteList";
    private int pageIndex;//分页数，用以标识加载哪一页数据
    /**
     * Never reassigned, so every request sends the default of 20.
     */
    private int pageSize = 20;//分页条数，用以标识加载的数据条数，默认为20

    public JobGetFavResumeList(int pageIndex) {
        super(DEFAULT_URL);
        this.pageIndex = pageIndex;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("userId", BbsGlobal.getInst().isLogin() ? BbsGlobal.getInst().getUserEntity().getEuid() : "");
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jobj) throws JSONException {
        return new JobGetFavResumeListResponse(jobj);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class JobGetFavResumeListResponse extends FenrivoBasicResponse {
        public final List<JobFavResumeEntity> mList = new ArrayList<>();

        private JobFavResumeEntity entity;

        public JobGetFavResumeListResponse(JSONObject obj) throws JSONException {
            super(obj);

            JSONObject listObj = obj.getJSONObject("data");
            JSONArray mListJSONArray = listObj.getJSONArray("datas");
            // An empty datas array leaves mList empty. A missing one has already thrown in
            // getJSONArray.
            if (mListJSONArray != null && mListJSONArray.length() > 0) {
                Gson gson = new Gson();
                for (int i = 0; i < mListJSONArray.length(); i++) {
                    entity = new JobFavResumeEntity();
                    // Each element is read with getJSONObject, so an element that is not an object
                    // throws JSONException rather than being turned into text.
                    entity = gson.fromJson(mListJSONArray.getJSONObject(i).toString(), JobFavResumeEntity.class);
                    // The shared totalRecord is parsed once per item. A non-numeric value throws
                    // NumberFormatException and aborts the whole response.
                    entity.setTotalRecord(Integer.parseInt(listObj.getString("totalRecord")));
                    entity.setDbCreateTime(System.currentTimeMillis());
                    mList.add(entity);
                }
            }
        }
    }
}
