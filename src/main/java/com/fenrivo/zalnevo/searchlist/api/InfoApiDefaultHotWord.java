/*
 * Fetches the default hot word. The response holds result.hotWord, or an empty string when either
 * the result or the key is missing.
 */
package com.fenrivo.zalnevo.searchlist.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索框的默认热词.
 */
public class InfoApiDefaultHotWord extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/info/defaultHotWord";

    public InfoApiDefaultHotWord() {
        super(RELATIVE_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new InfoApiDefaultHotWordReponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    public class InfoApiDefaultHotWordReponse extends FenrivoBasicResponse {
        /**
         * Starts empty, so it stays an empty string when the response has no result object.
         */
        public String strDefaultHotWord = "";

        public InfoApiDefaultHotWordReponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject result = jsonObject.optJSONObject("result");
            if (result != null) {
                strDefaultHotWord = result.optString("hotWord", "");
            }
        }
    }
}
