/*
 * Requests the sign info from the personal centre and turns the reply into one sign-info entity.
 * parseReponse hands the reply JSON to the inner response class. That class copies the info object
 * and the focus and star arrays as JSON text, and stamps the current time on the entity.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.entity.greendao.FenrivoSignInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FenrivoApiSignInfo extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appPersonalCenter/signInfo";


    public FenrivoApiSignInfo() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new FenrivoApiSignInfoResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class FenrivoApiSignInfoResponse extends FenrivoBasicResponse {
        public List<FenrivoSignInfoEntity> sList = new ArrayList<>();


        public FenrivoApiSignInfoResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // Each response builds exactly one entity, so sList holds one item after a successful
            // parse. A missing data, info, focus or star key throws JSONException, and in that
            // case nothing is added.
            FenrivoSignInfoEntity entity = new FenrivoSignInfoEntity();
            JSONObject jsonData = jsonObject.getJSONObject("data");
            entity.setMInfo(jsonData.getJSONObject("info").toString());
            entity.setMFocus(jsonData.getJSONArray("focus").toString());
            entity.setMStar(jsonData.getJSONArray("star").toString());
            entity.setMDbCreateTime(System.currentTimeMillis());
            sList.add(entity);
        }

    }
}
