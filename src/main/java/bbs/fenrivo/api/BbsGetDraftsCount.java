/*
 * Asks the shared /superman/bbsapi path for the /drafts/count route and reads the count from the
 * reply's data object as a string.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsGetDraftsCount extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/superman/bbsapi";

    public BbsGetDraftsCount() {
        super(DEFAULT_URL);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("surl", "/drafts/count");
        params.put("rtype", "one");
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new BbsGetDraftsCountResponse(json);
    }

    @Override
    protected int getHttpRequestType() {
        // Overrides the base request type with 1, the same value the card info requests in this
        // package return.
        return 1;
    }

    public class BbsGetDraftsCountResponse extends FenrivoBasicResponse {
        public BbsGetDraftsCountResponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject data = json.getJSONObject("data");
            // The count is kept as text, so a numeric count comes back as its digits and callers
            // must parse it themselves.
            count = data.getString("count");
        }

        public String count;
    }
}
