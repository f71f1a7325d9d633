/*
 * Requests one page of the account list and turns each element of "data"."list" into an
 * OwnerServiceAccountEntity through Gson. The page number and size given to the constructor become
 * request parameters. Every parsed entry is stamped with the list's total and the current time,
 * and parse failures leave a partial or empty list instead of an exception.
 */
package com.fenrivo.ownerservice.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceAccountEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OwnerAccountListApi extends BaseNewApiServer {


    private static final String DEFAULT_URL = "/appAccntPage/getHomeMyAccountList";
    private int pageIndex;
    /**
     * The default 20 is always overwritten by the constructor.
     */
    private int pageSize=20;

    public OwnerAccountListApi(int pageIndex,int pageSize) {
        super(DEFAULT_URL);
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParam = super.getRequestParams();

        // Page numbers below 1 are sent as 1, e.g. 0 or -3 request page 1, while pageSize is sent
        // unchecked.
        httpParam.put("pageNo", pageIndex >= 1? pageIndex: 1);
        httpParam.put("pageSize", pageSize);

        return httpParam;
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject httpResponse)
            throws JSONException {
        return new OwnerAccountListResponse(httpResponse);
    }

    public class OwnerAccountListResponse extends FenrivoBasicResponse {

        private OwnerServiceAccountEntity entity;
        public final List<OwnerServiceAccountEntity> mList = new ArrayList<>();

        public OwnerAccountListResponse(JSONObject response) throws JSONException {
            super(response);
            try {
                JSONObject obj = response.optJSONObject("data");

                if (obj == null) {
                    // With no "data" object the list stays empty rather than failing.
                    return;
                }


                JSONArray jsonArray = obj.optJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        entity = new OwnerServiceAccountEntity();
                        entity = gson.fromJson(jsonArray.getJSONObject(i).toString(), OwnerServiceAccountEntity.class);
                        // The total from "data" is copied into every item, and getString throws if
                        // "total" is absent, so the first item is never added and the list ends
                        // empty.
                        entity.setTotalRecord(obj.getString("total"));
                        // Records when each entry was built.
                        entity.setDbCreateTime(System.currentTimeMillis());
                        mList.add(entity);
                    }
                }

            } catch (Exception e) {
                // Any parse error is swallowed so the response is still built, with mList holding
                // only the entries added before the failure.
                e.printStackTrace();
            }

        }
    }
}
