/*
 * Requests one page of the user's equipment and turns each element of "data"."list" into an
 * OwnerServiceEquipmentEntity, adding its statistics figures. The list starts with a placeholder
 * that carries only the total, which lines up with the adapter, where position 0 shows a tip row
 * instead of equipment. Nothing here catches errors, so a missing total or statistics field makes
 * the response constructor throw.
 */
package com.fenrivo.ownerservice.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceEquipmentEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OwnerEquipmentListApi extends BaseNewApiServer {


    private static final String DEFAULT_URL = "/appAccntPage/getMyEquipmentList";
    private int pageIndex;
    /**
     * The default 20 is always overwritten by the constructor.
     */
    private int pageSize=20;

    public OwnerEquipmentListApi(int pageIndex, int pageSize) {
        super(DEFAULT_URL);
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParam = super.getRequestParams();

        // Page numbers below 1 are sent as 1, e.g. 0 requests page 1.
        httpParam.put("pageNo", pageIndex >= 1? pageIndex: 1);
        httpParam.put("pageSize", pageSize);

        return httpParam;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject httpResponse)
            throws JSONException {
        return new OwnerEquipmentListResponse(httpResponse);
    }

    public class OwnerEquipmentListResponse extends FenrivoBasicResponse {

        private OwnerServiceEquipmentEntity entity;
        public final List<OwnerServiceEquipmentEntity> mList = new ArrayList<>();

        public OwnerEquipmentListResponse(JSONObject response) throws JSONException {
            super(response);
            JSONObject obj = response.getJSONObject("data");
            JSONArray jsonArray = obj.optJSONArray("list");
            // first entry only carries the total count
            entity = new OwnerServiceEquipmentEntity();
            // "total" is required even for an empty page, because getString throws when it is
            // absent.
            entity.setTotalRecord(obj.getString("total"));
            mList.add(entity);
            if (jsonArray != null && jsonArray.length() > 0) {
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject equiObj = jsonArray.getJSONObject(i);
                    entity = new OwnerServiceEquipmentEntity();
                    // Gson fills the entity from the item's own fields, and the figures from the
                    // nested statistics object are set separately below.
                    entity = gson.fromJson(equiObj.toString(), OwnerServiceEquipmentEntity.class);
                    // Every real item repeats the same total as the placeholder.
                    entity.setTotalRecord(obj.getString("total"));
                    entity.setDbCreateTime(System.currentTimeMillis());

                    // Each item must hold a statistics object with income, expenditure,
                    // grossProfit and hours, or the whole response fails.
                    JSONObject statisticsObj = equiObj.getJSONObject("statistics");
                    entity.setIncome(statisticsObj.getString("income"));
                    entity.setExpenditure(statisticsObj.getString("expenditure"));
                    entity.setGrossProfit(statisticsObj.getString("grossProfit"));
                    entity.setHours(statisticsObj.getString("hours"));

                    mList.add(entity);
                }
            }
        }
    }
}
