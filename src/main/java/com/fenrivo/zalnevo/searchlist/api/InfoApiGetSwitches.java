/*
 * Fetches the server switches and maps the result object onto a SwitchEntity with Gson.
 */
package com.fenrivo.zalnevo.searchlist.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.zalnevo.searchlist.entity.SwitchEntity;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取服务端开关.
 */
public class InfoApiGetSwitches extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/info/switches";

    public InfoApiGetSwitches() {
        super(RELATIVE_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new InfoApiGetSwitchesResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    public class InfoApiGetSwitchesResponse extends FenrivoBasicResponse {
        /**
         * Starts as a default SwitchEntity, so callers get a non-null entity even when the
         * response has no result.
         */
        public SwitchEntity entity = new SwitchEntity();

        public InfoApiGetSwitchesResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            if (jsonObject.has("result")) {
                // Gson fills the fields whose names match keys in result; the other fields keep
                // SwitchEntity's defaults.
                entity = new Gson().fromJson(jsonObject.getJSONObject("result").toString(), SwitchEntity.class);
            }
        }
    }
}
