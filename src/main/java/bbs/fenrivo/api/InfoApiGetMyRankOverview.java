/*
 * Requests the current user's monthly ranking history, optionally for a year and a province, and
 * returns it as a list of overview entities in reverse of the order the server sent. The path is
 * always the month variant. Year and province are added as parameters only when non-empty.
 */
package bbs.fenrivo.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsRankMyOverViewEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiGetMyRankOverview extends BaseNewApiServer {
    private static final String RELATIVE_URL = "/superman/bbsapi";
    private String strProvince;
    private String strYear;

    public InfoApiGetMyRankOverview(String strPro, String strY) {
        super(RELATIVE_URL);

        strProvince = strPro;
        strYear = strY;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();

        // Unlike the single-rank request, the period is fixed to month and there is no info/
        // segment; e.g. province "X" gives "/rankingList/my/month/province".
        String strUrl = "/rankingList/my/month/";
        if (TextUtils.isEmpty(strProvince))
            strUrl += "all";
        else
            strUrl += "province";


        params.put("surl", strUrl);
        params.put("rtype", "one");

        // An empty or null year leaves the year parameter out entirely.
        if (!TextUtils.isEmpty(strYear))
            params.put("year", strYear);

        if (!TextUtils.isEmpty(strProvince))
            params.put("province", strProvince);

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new InfoApiGetMyRankOverviewResponse(response);
    }

    public class InfoApiGetMyRankOverviewResponse extends FenrivoBasicResponse {
        public List<BbsRankMyOverViewEntity> mList;

        public InfoApiGetMyRankOverviewResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);

            JSONArray jsonArray = jsonObject.getJSONArray("data");
            mList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); ++i) {
                String strObj = jsonArray.getString(i);
                Gson gson = new Gson();

                BbsRankMyOverViewEntity item = gson.fromJson(strObj, BbsRankMyOverViewEntity.class);
                // Every item is tagged with item type 11, the same value the rank list requests
                // use.
                item.setItemType(11);

                mList.add(item);
            }

            // Reversal flips server order, e.g. [a, b, c] becomes [c, b, a]; lists of zero or one
            // element are left as they are.
            if (mList.size() > 1) {
                Collections.reverse(mList);
            }

        }
    }
}
