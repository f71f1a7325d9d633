/*
 * Asks /appPersonalCenter/getNewNoticeCount for a count and reads total from the top level of the
 * reply, not from a data object.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApiNewNoticeCount extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appPersonalCenter/getNewNoticeCount";

    public UserApiNewNoticeCount() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject pJsonObject) throws JSONException {
        return new UserApiNewNoticeCountResponse(pJsonObject);
    }

    public class UserApiNewNoticeCountResponse extends FenrivoBasicResponse {

        public int mTotal;

        public UserApiNewNoticeCountResponse(JSONObject pJsonObject) throws JSONException {
            super(pJsonObject);
            try {
                // A missing or non-numeric total is caught and becomes 0; for example, "5" yields
                // 5 and "" yields 0.
                mTotal = Integer.parseInt(pJsonObject.getString("total"));
            } catch (Exception e) {
                mTotal = 0;
            }
        }
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
