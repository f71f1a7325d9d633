/*
 * Asks whether the user has set preferences and reduces the answer to the single flag bSet.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询是否有设置偏好
 */
public class BbsApiGetUserPref extends BaseNewApiServer {

    private final static String DEFAULT_URL = "/personas/getMyStatus";

    public BbsApiGetUserPref() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        BbsApiGetUserPrefReponse retResponse = new BbsApiGetUserPrefReponse(jsonObject);

        return retResponse;
    }

    public class BbsApiGetUserPrefReponse extends FenrivoBasicResponse {

        public boolean bSet;

        public BbsApiGetUserPrefReponse(JSONObject response) throws JSONException {
            super(response);
            // Starts as false, so a missing data object, a missing count, or a count of 0 or less
            // all read as not set; a count of 3 gives true.
            bSet = false;
            if (response.has("data")) {
                JSONObject object = response.getJSONObject("data");
                if (object.has("count")) {
                    // getInt also accepts a numeric string, but throws if count cannot be read as
                    // a number.
                    if (object.getInt("count") > 0) {
                        bSet = true;
                    }
                }
            }

        }

    }

}
