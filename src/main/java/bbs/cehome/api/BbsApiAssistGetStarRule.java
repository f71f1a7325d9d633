/*
 * Requests the activity rule and keeps only the tid string from the reply's "data" object.
 */
package bbs.cehome.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文 件 名: BbsApiAssistGetStarRule
 */

public class BbsApiAssistGetStarRule extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/assist/activityRule";

    public BbsApiAssistGetStarRule() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new AssistStarRuleResp(jsonObject);
    }

    public class AssistStarRuleResp extends FenrivoBasicResponse {
        public String tid;

        public AssistStarRuleResp(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // Throws JSONException when "data" or its "tid" key is missing.
            tid = jsonObject.getJSONObject("data").getString("tid");
        }
    }
}
