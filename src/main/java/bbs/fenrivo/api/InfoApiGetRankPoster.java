/*
 * Builds a request to the /superman/bbsapi path, where the surl parameter selects a monthly
 * province ranking query for the province the caller supplies. The reply's data object is then
 * mapped onto a single BbsMyRankEntity with Gson.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsMyRankEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiGetRankPoster extends BaseNewApiServer {

    private String strProvince;

    private static final String RELATIVE_URL = "/superman/bbsapi";

    public InfoApiGetRankPoster(String province) {
        super(RELATIVE_URL);
        this.strProvince = province;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // surl, rtype and province are added on top of the parameters the base class returns, so
        // nothing the base class sets is discarded.
        params.put("surl", "/rankingList/my/month/info/province");
        params.put("rtype", "one");
        params.put("province", strProvince);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject pJsonObject) throws JSONException {
        return new InfoApiGetRankPosterResp(pJsonObject);
    }


    public class InfoApiGetRankPosterResp extends FenrivoBasicResponse {

        public BbsMyRankEntity mMyRankItem;

        public InfoApiGetRankPosterResp(JSONObject pJsonObject) throws JSONException {
            super(pJsonObject);
            // getJSONObject throws JSONException when data is missing or is not an object, so
            // building the response fails rather than leaving mMyRankItem null.
            JSONObject data = pJsonObject.getJSONObject("data");
            mMyRankItem = new Gson().fromJson(data.toString(), BbsMyRankEntity.class);
        }
    }
}
