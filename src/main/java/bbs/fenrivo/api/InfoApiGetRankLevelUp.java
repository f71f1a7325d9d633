/*
 * Looks up one user's ranking score through the shared endpoint's fixed surl path, identified by
 * uid. It exposes the four string fields of the returned data object.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiGetRankLevelUp extends BaseNewApiServer {

    private static final String RELATIVE_URL = "/superman/bbsapi";
    private String uid;

    public InfoApiGetRankLevelUp(String id) {
        super(RELATIVE_URL);
        uid = id;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("surl", "/rankingList/user/sahua");
        params.put("rtype", "one");
        // uid is sent as given, including null or empty values.
        params.put("uid", uid);

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new UserRankLevel(response);
    }

    public class UserRankLevel extends FenrivoBasicResponse{

        public String uid;
        public String score;
        public String username;
        public String typeId;

        public UserRankLevel(JSONObject response) throws JSONException {
            super(response);
            JSONObject jsonData = response.getJSONObject("data");

            // All four keys are required; getString also returns a number as its text, e.g. score
            // 120 becomes "120".
            uid = jsonData.getString("uid");
            score = jsonData.getString("score");
            username = jsonData.getString("username");
            typeId = jsonData.getString("typeId");
        }
    }

}
