/*
 * Loads a user's coupon list and converts each returned item into a MyCouponDataEntity with Gson.
 * The user id is put into the URL path, not sent as a parameter, and the request type is
 * overridden to 1.
 */
package com.fenrivo.zalnevo.searchlist.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.searchlist.entity.MyCouponDataEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiGetCouponList extends ZalneVoServerByVoApi{

    private static final String RELATIVE_URL = "/app/couponList/{userId}";

    private String userId;
    public InfoApiGetCouponList(String userId) {
        super(RELATIVE_URL);
        this.userId=userId;
    }

    @Override
    public String getUrl() {
        // userId must not be null, because String.replace throws NullPointerException for a null
        // replacement. Example: user "88" turns the {userId} segment into 88.
        return super.getUrl().replace("{userId}",userId);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new InfoApiGetCouponListResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    public class InfoApiGetCouponListResponse extends FenrivoBasicResponse {
        public List<MyCouponDataEntity> entityList=new ArrayList<MyCouponDataEntity>();
        public InfoApiGetCouponListResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // Unlike the bargain list reply, the items array sits at the top level. Without that
            // key the list stays empty instead of failing.
            if (!jsonObject.has("items"))
                return;
            JSONArray resultList = jsonObject.getJSONArray("items");
            for (int i=0;i<resultList.length();i++){
                Object object = resultList.get(i);
                // Each element is turned back into text and parsed by a new Gson instance, so the
                // mapping follows MyCouponDataEntity's own field names.
                entityList.add(new Gson().fromJson(object.toString(),MyCouponDataEntity.class));
            }
        }
    }
}
