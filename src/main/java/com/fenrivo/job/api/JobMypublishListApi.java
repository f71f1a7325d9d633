/*
 * Fetches one page of the hiring-driver posts that belong to the current user and maps each one to
 * a JobMyPublishListEntity. getRequestParams adds the page index, a fixed page size and the user's
 * euid to the base parameters. The inner response reads the data.datas array, and each entity is
 * stamped with the page's total count and the parse time.
 */
package com.fenrivo.job.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.JobMyPublishListEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobMypublishListApi extends BaseNewApiServer {

    private static final String DEFAULT_URL="/job/hiringDriver/myHiringDriver";
    private int pageIndex;
    /**
     * No constructor sets this value, so every request asks for pages of 20.
     */
    private int pageSize=20;

    public JobMypublishListApi(int pageIndex) {
        super(DEFAULT_URL);
        this.pageIndex = pageIndex;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams=super.getRequestParams();
        httpParams.put("pageIndex",pageIndex);
        httpParams.put("pageSize",pageSize);
        // getUserEntity is only dereferenced when isLogin is true; a logged-out caller sends an
        // empty userId.
        httpParams.put("userId", BbsGlobal.getInst().isLogin() ? BbsGlobal.getInst().getUserEntity().getEuid() : "");
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new JobMypublishListApiResponse(jsonObject);
    }

	@Override
	protected int getHttpRequestType() {
		return 2;
	}

    /**
     * 我已发布列表接口
     */
    public class JobMypublishListApiResponse extends FenrivoBasicResponse{

        public final List<JobMyPublishListEntity> mList=new ArrayList<>();
        private JobMyPublishListEntity entity;

        public JobMypublishListApiResponse(JSONObject json) throws JSONException {
            super(json);

            JSONObject jsonObject = json.getJSONObject("data");
            JSONArray jsonArray=jsonObject.getJSONArray("datas");
            // An empty datas array leaves mList empty rather than failing.
            if (jsonArray != null && jsonArray.length() > 0) {
                Gson gson=new Gson();
                for (int i=0;i<jsonArray.length();i++) {
                    entity=new JobMyPublishListEntity();
                    // getString(i) yields the element's JSON text, which Gson maps onto the
                    // entity.
                    entity=gson.fromJson(jsonArray.getString(i), JobMyPublishListEntity.class);
                    // The same totalRecord from the data object is copied onto every entity on the
                    // page.
                    entity.setTotalRecord(jsonObject.getString("totalRecord"));
                    entity.setDbCreateTime(System.currentTimeMillis());
                    mList.add(entity);
                }
            }


        }
    }
}
