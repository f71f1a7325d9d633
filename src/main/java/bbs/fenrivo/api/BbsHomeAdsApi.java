/*
 * Fetches ad entries through the shared /superman/bbsapi path, with /ads/app/bbs/page as the
 * target route. Each element of the reply's data array is mapped to a BbsHomeAdsEntity with Gson
 * and stored in a list typed as BbsBasicThreadEntity.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.BbsHomeAdsEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsHomeAdsApi extends BaseNewApiServer {
    public BbsHomeAdsApi() {
        // The constant is declared below the constructor, but being static and final it is set
        // before any instance exists.
        super(DEAFULT_URL);
    }
    private static final String DEAFULT_URL = "/superman/bbsapi";

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("rtype", "one");
        params.put("surl", "/ads/app/bbs/page");
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new BbsHomeAdsResponse(json);
    }

    public class BbsHomeAdsResponse extends FenrivoBasicResponse {

        public BbsHomeAdsResponse(JSONObject json) throws JSONException {
            super(json);
            // data must be an array here, and an empty one leaves mlist empty.
            JSONArray jsonArray = json.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Gson builds a BbsHomeAdsEntity, which is a subtype of BbsBasicThreadEntity since
                // the assignment compiles, so callers can cast back to reach ad-specific fields.
                BbsBasicThreadEntity bbsBasicThreadEntity = new Gson().fromJson(jsonArray.getString(i), BbsHomeAdsEntity.class);
                mlist.add(bbsBasicThreadEntity);
            }

        }

        /**
         * Field initializers run after super(json) and before the rest of the constructor body, so
         * the list already exists when the loop adds to it.
         */
        public List<BbsBasicThreadEntity> mlist = new ArrayList<>();


    }
}
