/*
 * Fetches one page of a ranking list through the shared endpoint, choosing period and scope in the
 * surl path and passing a my flag of Y or N. The response reads data.total and data.list. It maps
 * each element to a BbsRankEntity tagged with item type 11.
 */
package bbs.fenrivo.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsRankEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//查排行
public class InfoApiGetRankList extends BaseNewApiServer {

    private static final String RELATIVE_URL = "/superman/bbsapi";
    private String strProvince;
    private int rankTag = 0;  //0-RANK_MONTH; 1-RANK_YEAR; 2-RANK_TOTAL
    private boolean bIsMine = false;
    private int mPage = 0;


    public InfoApiGetRankList(int nPage, int ntag, String sProvince , boolean bmine) {
        super(RELATIVE_URL);

        mPage = nPage;
        rankTag = ntag;
        strProvince = sProvince;
        bIsMine = bmine;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();

        // The path is period, then scope; e.g. tag 0 with an empty province gives
        // "/rankingList/month/all", and tag 2 with a province gives "/rankingList/total/province".
        // A tag outside 0 to 2 gives "/rankingList/all".
        String strUrl = "/rankingList/";
        if (rankTag == 0)
            strUrl += "month/";
        else if (rankTag == 1)
            strUrl += "year/";
        else if (rankTag == 2)
            strUrl += "total/";

        if (TextUtils.isEmpty(strProvince))
            strUrl += "all";
        else
            strUrl += "province";

        params.put("surl", strUrl);
        params.put("rtype", "page");
        params.put("page", mPage);
        // Ten rows per page; the boolean becomes the text "Y" or "N".
        params.put("pageSize", 10);
        params.put("my",  bIsMine?"Y":"N");

        // The province parameter goes only with the province path, so both stay consistent.
        if (!TextUtils.isEmpty(strProvince))
            params.put("province", strProvince);

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new InfoApiGetRankListResponse(response);
    }

    public class InfoApiGetRankListResponse extends FenrivoBasicResponse {

        public List<BbsRankEntity> mList;
        public int nCount = 0;

        public InfoApiGetRankListResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);

            JSONObject jsonData = jsonObject.getJSONObject("data");
            JSONArray jsonArray = jsonData.getJSONArray("list");
            // nCount is the server total across pages, while mList holds only this page.
            nCount = jsonData.getInt("total");

            mList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); ++i) {
                String strObj = jsonArray.getString(i);
                Gson gson = new Gson();

                BbsRankEntity item =gson.fromJson(strObj, BbsRankEntity.class);

                // Type 11 matches the value the overview request gives its items.
                item.setItemType(11);

                mList.add(item);
            }

        }
    }

}
