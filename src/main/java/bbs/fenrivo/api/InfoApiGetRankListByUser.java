/*
 * Fetches a page of the total ranking for another user, through the shared endpoint with a fixed
 * surl path. The caller gives a page index, the other user's id and an optional province. The
 * response is parsed like the ranking list, into BbsRankEntity items with item type 11 plus the
 * server total.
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

//查他人的排行
public class InfoApiGetRankListByUser extends BaseNewApiServer {

    private static final String RELATIVE_URL = "/superman/bbsapi";

    private String  strProvince;
    private String  otherId;
    private int    pageIndex;

    public InfoApiGetRankListByUser(int index, String id, String sprovince ) {
        super(RELATIVE_URL);
        strProvince = sprovince;
        otherId = id;
        pageIndex = index;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();

        // The path does not change with the province, unlike the other rank requests; the province
        // only travels as its own parameter.
        String strUrl = "/rankingList/total/other";

        params.put("surl", strUrl);
        params.put("rtype", "page");

        // A negative index omits page entirely, e.g. -1 sends no page while 0 sends page 0.
        if ( pageIndex >= 0 )
            params.put("page", pageIndex);

        // otherId is always sent, even when null.
        params.put( "otherId", otherId);

        if (!TextUtils.isEmpty(strProvince))
            params.put("province", strProvince);

        return params;
    }


    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new InfoApiGetUserRankListResponse(response);
    }

    public class InfoApiGetUserRankListResponse extends FenrivoBasicResponse {

        public List<BbsRankEntity> mList;
        public int nCount = 0;

        public InfoApiGetUserRankListResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);

            JSONObject jsonData = jsonObject.getJSONObject("data");
            JSONArray jsonArray = jsonData.getJSONArray("list");
            // getInt needs a total that reads as a number; a missing total throws JSONException
            // and no list is built.
            nCount = jsonData.getInt("total");
            mList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); ++i) {
                String strObj = jsonArray.getString(i);
                Gson gson = new Gson();

                BbsRankEntity item =gson.fromJson(strObj, BbsRankEntity.class);

                item.setItemType(11);

                mList.add(item);
            }

        }
    }

}
