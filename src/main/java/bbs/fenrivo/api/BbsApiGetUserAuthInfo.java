/*
 * Calls the user auth info endpoint with only the base parameters and uses Gson to map the data
 * value onto a BbsUserAuthInfo, exposed as mUserAuthInfo.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.bbs.model.BbsUserAuthInfo;
import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiGetUserAuthInfo extends BaseNewApiServer {

    private final static String DEFAULT_URL = "/job/common/getUserAuthInfo";

    public BbsApiGetUserAuthInfo() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        BbsApiGetUserAuthInfoReponse retResponse = new BbsApiGetUserAuthInfoReponse(jsonObject);

        return retResponse;
    }

    public class BbsApiGetUserAuthInfoReponse extends FenrivoBasicResponse {

        public BbsUserAuthInfo mUserAuthInfo;

        public BbsApiGetUserAuthInfoReponse(JSONObject response) throws JSONException {
            super(response);

            Gson gson = new Gson();
            // The data value is read as JSON text and given to Gson whole, so BbsUserAuthInfo's
            // fields decide which keys are kept; a missing data key throws JSONException.
            mUserAuthInfo = gson.fromJson(response.getString("data"), BbsUserAuthInfo.class);

        }

    }

}
