/*
 * Fetches start-up advertisements from "/ads/app/start". The nested response class turns each
 * element of the reply's "items" array into a BbsAdvertiseMentEntity.
 */
package com.fenrivo.quavelia.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BbsFenrivoNewServerByApi;
import com.fenrivo.cehomemodel.entity.greendao.BbsAdvertiseMentEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * apk启动时，请求的广告数据的接口
 */
public class BbsInfoAdvertisementApi extends BbsFenrivoNewServerByApi {

    private static final String DEFAULT_URL = "/ads/app/start";

    public BbsInfoAdvertisementApi() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject reponseJson) throws JSONException {
        return new BbsInfoAdvertisementApiResponse(reponseJson);
    }

    @Override
    protected int getHttpRequestType() {
        // Request type value handed to the base server class. Its meaning is defined there.
        return 2;
    }

    public class BbsInfoAdvertisementApiResponse extends FenrivoBasicResponse {

        public final List<BbsAdvertiseMentEntity> sList = new ArrayList<>();

        public BbsInfoAdvertisementApiResponse(JSONObject reponseJson) throws JSONException {
            super(reponseJson);

            // A reply without "items" leaves sList empty rather than failing. An element that
            // lacks any of the seven string fields throws JSONException and aborts the parse.
            if (reponseJson.has("items")) {
                JSONArray jsonArray = reponseJson.getJSONArray("items");
                for (int i = 0; i < jsonArray.length(); i++) {
                    BbsAdvertiseMentEntity entity = new BbsAdvertiseMentEntity();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    entity.setEndTime(jsonObject.getString("endtime"));
                    entity.setName(jsonObject.getString("name"));
                    entity.setIsThirdParty(jsonObject.getString("is_thirdparty"));
                    entity.setType(jsonObject.getString("type"));
                    entity.setPath(jsonObject.getString("path"));
                    entity.setUrl(jsonObject.getString("url"));
                    entity.setIsRN(jsonObject.getString("isRN"));
                    // Stamped with the device clock at parse time, with one call per entity, so
                    // entities from the same reply can differ by a few milliseconds.
                    entity.setDbCreateTime(System.currentTimeMillis());
                    sList.add(entity);
                }
            }
        }
    }


}
