/*
 * Fetches one page of the user's account list from /appAccntPage/getHomeMyAccountList. The page
 * number and size given to the constructor are added to the base request parameters, and the
 * reply's data object is mapped into an OwnerAccountListBean. Each instance always asks for the
 * same page, so loading the next page needs a new instance.
 */
package com.fenrivo.ownerservice.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.ownerservice.model.OwnerAccountListBean;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:获取账单列表
 */
public class OwnerGetMyAccountList extends BaseNewApiServer {

    private int nIndex;
    private int nSize;

    private static final String DEFAULT_URL = "/appAccntPage/getHomeMyAccountList";

    public OwnerGetMyAccountList(int nIndex, int nSize) {
        super(DEFAULT_URL);
        this.nIndex = nIndex;
        this.nSize = nSize;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Adds to the base server's parameters rather than replacing them. For example, new
        // OwnerGetMyAccountList(2, 20) sends pageNo=2 and pageSize=20 alongside them.
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("pageNo", nIndex);
        httpParams.put("pageSize", nSize);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new MyAccountListResponse(response);
    }

    public class MyAccountListResponse extends FenrivoBasicResponse {

        public OwnerAccountListBean data;

        public MyAccountListResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            Gson gson = new Gson();
            // The whole data object, read as JSON text, is mapped by Gson, so its layout must
            // match OwnerAccountListBean; a missing data key throws JSONException.
            data = gson.fromJson(jsonObject.getString("data"),OwnerAccountListBean.class);
        }
    }
}
