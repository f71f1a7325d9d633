/*
 * Asks /superman/bbsapi, with surl /user/newPostCount, for a count that is read from data.count in
 * the reply.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApiNewPostNoticeCount extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/superman/bbsapi";

    public UserApiNewPostNoticeCount() {
        super(DEFAULT_URL);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("rtype", "cone");
        params.put("surl", "/user/newPostCount");

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject pJsonObject) throws JSONException {
        return new UserApiNewPostNoticeCountResponse(pJsonObject);
    }

    public class UserApiNewPostNoticeCountResponse extends FenrivoBasicResponse {

        /**
         * Starts at 0, so a count that fails to parse below keeps this value.
         */
        public int mTotal = 0;

        public UserApiNewPostNoticeCountResponse(JSONObject pJsonObject) throws JSONException {
            super(pJsonObject);
            // data must be present, but count inside it is optional.
            JSONObject data = pJsonObject.getJSONObject("data");
            try {
                // optString gives "" for a missing count, parseInt throws on it, and the empty
                // catch leaves mTotal at 0, while "8" yields 8.
                mTotal = Integer.parseInt(data.optString("count"));
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
