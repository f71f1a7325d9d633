/*
 * Asks the shared endpoint for the current user's own ranking entry, choosing the backend path
 * from a period tag and whether a province is given. getRequestParams assembles that path into
 * surl. The inner response maps the data object into one BbsMyRankEntity with Gson.
 */
package bbs.fenrivo.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsMyRankEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

//查我的排行
public class InfoApiGetMyRank extends BaseNewApiServer {

    private static final String RELATIVE_URL = "/superman/bbsapi";
    private String strProvince;
    private int rankTag = 0;  //0-RANK_MONTH; 1-RANK_YEAR; 2-RANK_TOTAL

    public InfoApiGetMyRank(int ntag, String strPro) {
        super(RELATIVE_URL);

        rankTag = ntag;
        strProvince = strPro;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();

        // The path is built as period, then info/, then scope; e.g. rankTag 1 with province "X"
        // gives "/rankingList/my/year/info/province". A tag outside 0 to 2 adds no period, giving
        // "/rankingList/my/info/all" when the province is empty.
        String strUrl = "/rankingList/my/";
        if (rankTag == 0)
            strUrl += "month/";
        else if (rankTag == 1)
            strUrl += "year/";
        else if (rankTag == 2)
            strUrl += "total/";

        strUrl += "info/";

        if (TextUtils.isEmpty(strProvince))
            strUrl += "all";
        else
            strUrl += "province";


        params.put("surl", strUrl);
        params.put("rtype", "one");

        // The province parameter is only sent when the path ends in province, so path and
        // parameter stay in step.
        if (!TextUtils.isEmpty(strProvince))
            params.put("province", strProvince);

        return params;
    }

    @Override
    public String getTag() {
        return super.getTag();
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new InfoApiGetMyRankResponse(response);
    }

    public class InfoApiGetMyRankResponse extends FenrivoBasicResponse {

        public BbsMyRankEntity mMyRankItem;

        public InfoApiGetMyRankResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);

            JSONObject jsonData = jsonObject.getJSONObject("data");

            Gson gson      = new Gson();
            // The data object is re-serialized and mapped by Gson; a missing data key has already
            // thrown JSONException above.
            mMyRankItem =  gson.fromJson( jsonData.toString(), BbsMyRankEntity.class);
        }
    }
}
