/*
 * Fetches the user's common income entries and builds each OwnerCommonIncomeListEntity field by
 * field from the JSON, along with the reported total. A bad total is only logged, but a missing
 * "data" object or a missing field in any item makes the response constructor throw.
 */
package com.fenrivo.ownerservice.api;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.OwnerCommonIncomeListEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OwnerCommonIncomeListApi extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appAccntPage/getCommonIncomeList";

    public OwnerCommonIncomeListApi() {
        super(DEFAULT_URL);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject httpResponse)
            throws JSONException {
        return new OwnerCommonIncomeListResponse(httpResponse);
    }

    public class OwnerCommonIncomeListResponse extends FenrivoBasicResponse {

        public List<OwnerCommonIncomeListEntity> mList = new ArrayList<>();
        public int mTotal;

        public OwnerCommonIncomeListResponse(JSONObject response) throws JSONException {
            super(response);

            // Read outside the try, so a missing or non-object "data" makes the constructor throw
            // JSONException.
            JSONObject obj = response.getJSONObject("data");
            try {
                if (obj.has("total")) {
                    // A non-numeric total is logged and mTotal stays 0, e.g. "12" gives 12 while
                    // "12a" or an absent key gives 0.
                    mTotal = Integer.parseInt(obj.optString("total"));
                }
            } catch (Exception e) {
                Log.e("QuaveLia", "FenrivoBasicResponse total error:" + e.getMessage());
            }

            if (obj.has("list")) {
                JSONArray array = obj.getJSONArray("list");
                // Every field is read with getString, so one item lacking any of these keys makes
                // the whole response fail, not just that item.
                for (int i = 0; i < array.length(); i++) {
                    OwnerCommonIncomeListEntity entity = new OwnerCommonIncomeListEntity();
                    JSONObject o = array.getJSONObject(i);
                    entity.setId(o.getString("id"));
                    // The server key alias fills incomeName, and notPayment fills the notpayment
                    // setter.
                    entity.setIncomeName(o.getString("alias"));
                    entity.setAmount(o.getString("amount"));
                    entity.setHours(o.getString("hours"));
                    entity.setWorkPrice(o.getString("workPrice"));
                    entity.setWorkType(o.getString("workType"));
                    entity.setWorkContent(o.getString("workContent"));
                    entity.setRemarks(o.getString("remarks"));
                    entity.setWorkTypeStr(o.getString("workTypeStr"));
                    entity.setNotpayment(o.getString("notPayment"));
                    // Records when each entry was built.
                    entity.setDbCreateTime(System.currentTimeMillis());

                    mList.add(entity);
                }
            }

        }
    }
}
