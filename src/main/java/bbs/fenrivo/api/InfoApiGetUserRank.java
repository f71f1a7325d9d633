/*
 * Works like the province ranking request but takes no arguments. Its surl value selects an
 * overall ranking query on /superman/bbsapi, and the reply's data object is mapped by Gson into
 * one BbsMyRankEntity.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsMyRankEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiGetUserRank extends BaseNewApiServer {

    private static final String RELATIVE_URL = "/superman/bbsapi";


    public InfoApiGetUserRank() {
        super(RELATIVE_URL);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("surl", "/rankingList/total/other/all/info");
        params.put("rtype", "one");
        return params;
    }

    /**
     * Only delegates to the base tag, so it behaves the same as if it were not overridden.
     */
    @Override
    public String getTag() {
        return super.getTag();
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject pJsonObject) throws JSONException {
        return new InfoApiGetMyRankResponse(pJsonObject);
    }

    public class InfoApiGetMyRankResponse extends FenrivoBasicResponse {

        public BbsMyRankEntity mMyRankItem;

        public InfoApiGetMyRankResponse(JSONObject pJsonObject) throws JSONException {
            super(pJsonObject);
            // A missing or non-object data field raises JSONException and aborts the response.
            JSONObject data = pJsonObject.getJSONObject("data");
            mMyRankItem = new Gson().fromJson(data.toString(), BbsMyRankEntity.class);
        }
    }
}
