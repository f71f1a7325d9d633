/*
 * Sends a list of preference ids to the submitMetas endpoint and reports whether the server
 * accepted them. The ids string from the constructor is the only added parameter, and the response
 * sets bSet from the ret field.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiSyncUserPref extends BaseNewApiServer {


    private String mIds;

    private static final String DEFAULT_URL = "/personas/submitMetas";

    public BbsApiSyncUserPref(String ids) {
        super(DEFAULT_URL);
        mIds = ids;
    }

    @Override
    protected HttpParams getRequestParams() {
        final HttpParams params = super.getRequestParams();
        params.put("ids", mIds);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new BbsApiSyncUserPrefReponse(json);
    }

    public class BbsApiSyncUserPrefReponse extends FenrivoBasicResponse {
        /**
         * Stays false unless ret is present and equals 0, e.g. ret 1 or a missing ret both leave
         * it false.
         */
        public boolean bSet = false;

        public BbsApiSyncUserPrefReponse(JSONObject json) throws JSONException {
            super(json);
            if (json.has("ret") && json.getInt("ret") == 0) {
                bSet = true;
            }
        }
    }
}
