/*
 * Requests a counter from a fixed endpoint, sending only the base parameters, and exposes the
 * number found at data.count as nCount on the parsed response.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiGetQuestionCount extends BaseNewApiServer {

    private final static String DEFAULT_URL = "/assist/problem/user/counter";

    public BbsApiGetQuestionCount() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        BbsApiGetQuestionCountReponse retResponse = new BbsApiGetQuestionCountReponse(jsonObject);

        return retResponse;
    }

    public class BbsApiGetQuestionCountReponse extends FenrivoBasicResponse {

        public int nCount;

        public BbsApiGetQuestionCountReponse(JSONObject response) throws JSONException {
            super(response);
            JSONObject data = response.getJSONObject("data");
            // getInt throws JSONException when data or count is missing or not numeric, so a
            // malformed body fails the whole parse instead of leaving nCount at 0.
            nCount = data.getInt("count");
        }

    }


}
