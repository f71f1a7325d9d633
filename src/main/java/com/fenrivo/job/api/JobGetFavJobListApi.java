/*
 * Fetches one page of the current user's favourited driver-hiring posts and converts each item
 * into a JobFavFindJobListEntity. The request sends the page index, a fixed page size and the user
 * ID, which is empty when logged out. The response parses data.datas with Gson and stamps each
 * entity with the page total and the parse time.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.JobFavFindJobListEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobGetFavJobListApi extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/job/fav/findHiringDriver";
    private int pageIndex;//分页数，用以标识加载哪一页数据
    /**
     * No constructor argument sets this, so every request asks for 20 items.
     */
    private int pageSize = 20;//分页条数，用以标识加载的数据条数，默认为20

    public JobGetFavJobListApi(int pageIndex) {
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
        return new JobGetFavJobListListResponse(jobj);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class JobGetFavJobListListResponse extends FenrivoBasicResponse {
        public final List<JobFavFindJobListEntity> mList = new ArrayList<>();

        private JobFavFindJobListEntity entity;

        public JobGetFavJobListListResponse(JSONObject obj) throws JSONException {
            super(obj);

            JSONObject listObj = obj.getJSONObject("data");
            // A missing data object or datas array throws JSONException. An empty array leaves
            // mList empty.
            JSONArray mListJSONArray = listObj.getJSONArray("datas");
            if (mListJSONArray != null && mListJSONArray.length() > 0) {
                Gson gson = new Gson();
                for (int i = 0; i < mListJSONArray.length(); i++) {
                    entity = new JobFavFindJobListEntity();
                    entity = gson.fromJson(mListJSONArray.getString(i), JobFavFindJobListEntity.class);
                    // totalRecord is parsed to an int here, unlike the hiring list, which keeps it
                    // as a string. A non-numeric value throws NumberFormatException, and no list
                    // is produced.
                    entity.setTotalRecord(Integer.parseInt(listObj.getString("totalRecord")));
                    // Each entity makes its own currentTimeMillis call, so timestamps within one
                    // page can differ by a few milliseconds.
                    entity.setDbCreateTime(System.currentTimeMillis());
                    mList.add(entity);
                }
            }
        }
    }
}
