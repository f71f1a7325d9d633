/*
 * Fetches the user's common suppliers and builds each OwnerCommonSupplyListEntity from the id,
 * name, place and mobile fields of every element of "data"."list". The reported total is parsed
 * separately, and a failure there is only logged.
 */
package com.fenrivo.ownerservice.api;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.OwnerCommonSupplyListEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OwnerCommonSupplyListApi extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appAccntPage/getCommonSupplyList";

    public OwnerCommonSupplyListApi() {
        super(DEFAULT_URL);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject httpResponse)
            throws JSONException {
        return new OwnerCommonSupplyListResponse(httpResponse);
    }

    public class OwnerCommonSupplyListResponse extends FenrivoBasicResponse {

        public List<OwnerCommonSupplyListEntity> mList = new ArrayList<>();
        public int mTotal;

        public OwnerCommonSupplyListResponse(JSONObject response) throws JSONException {
            super(response);

            // Read outside the try, so a missing or non-object "data" makes the constructor throw
            // JSONException.
            JSONObject obj = response.getJSONObject("data");
            try {
                if (obj.has("total")) {
                    // A non-numeric or absent total leaves mTotal at 0, and a bad value is only
                    // logged.
                    mTotal = Integer.parseInt(obj.optString("total"));
                }
            } catch (Exception e) {
                Log.e("QuaveLia", "FenrivoBasicResponse total error:" + e.getMessage());
            }

            if (obj.has("list")) {
                JSONArray array = obj.getJSONArray("list");
                // An item missing any of the four keys makes getString throw, and that exception
                // leaves the constructor.
                for (int i = 0; i < array.length(); i++) {
                    OwnerCommonSupplyListEntity entity = new OwnerCommonSupplyListEntity();
                    JSONObject o = array.getJSONObject(i);
                    entity.setId(o.getString("id"));
                    entity.setSupplyName(o.getString("supplyName"));
                    entity.setWorkPlace(o.getString("workPlace"));
                    entity.setSupplyMobile(o.getString("supplyMobile"));
                    // Records when each entry was built.
                    entity.setDbCreateTime(System.currentTimeMillis());

                    mList.add(entity);
                }
            }

        }
    }
}
