/*
 * Fetches one page of the user's equipment from /appAccntPage/getMyEquipmentList. pageNo and
 * pageSize come from the constructor and are added to the base request parameters. parseReponse
 * builds GetMyEquipmentListResponse, which turns each element of data.list into an
 * OwnerServiceEquipmentEntity and keeps them in server order.
 */
package com.fenrivo.ownerservice.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.ownerservice.entity.OwnerServiceEquipmentEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:获取设备列表
 */
public class OwnerGetMyEquipmentList extends BaseNewApiServer {

    private int nIndex;
    private int nSize;

    private static final String DEFAULT_URL = "/appAccntPage/getMyEquipmentList";

    public OwnerGetMyEquipmentList(int nIndex, int nSize) {
        super(DEFAULT_URL);
        this.nIndex = nIndex;
        this.nSize = nSize;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Adds to the base server's parameters: new OwnerGetMyEquipmentList(1, 10) sends pageNo=1
        // and pageSize=10 alongside them.
        HttpParams httpParams =  super.getRequestParams();
        httpParams.put("pageNo" , nIndex);
        httpParams.put("pageSize" , nSize);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new GetMyEquipmentListResponse(response);
    }

    public class GetMyEquipmentListResponse extends FenrivoBasicResponse {

        public List<OwnerServiceEquipmentEntity> list;
        public int total;
        public String pageSize;
        public String pageNo;

        public GetMyEquipmentListResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // Both data and its list array must be present, or getJSONObject or getJSONArray
            // throws JSONException and no response is built. An empty array gives an empty,
            // non-null list.
            JSONObject data = jsonObject.getJSONObject("data");
            JSONArray jsonArray = data.getJSONArray("list");
            list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i ++) {
                Gson gson = new Gson();
                // getString(i) gives the element's JSON text, which Gson maps onto one entity.
                // Elements are appended in array order, so index i in list matches index i in the
                // reply.
                OwnerServiceEquipmentEntity entity = gson.fromJson(jsonArray.getString(i), OwnerServiceEquipmentEntity.class);
                list.add(entity);
            }

        }
    }
}
