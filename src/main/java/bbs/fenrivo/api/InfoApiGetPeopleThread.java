/*
 * Fetches one page of another user's threads through the shared endpoint, with the caller giving
 * page, user id and sort. The response reads the total leniently. It maps each element of
 * data.list to a NewPeopleThreadEntity with Gson.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.ImagesBean;
import com.fenrivo.cehomemodel.entity.greendao.NewPeopleThreadEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//查别人的主题列表
public class InfoApiGetPeopleThread extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/superman/bbsapi";

    private int mPageNo;
    private String uid;
    private String sort;

    public InfoApiGetPeopleThread(int nPage,String id,String so) {
        super(DEFAULT_URL);

        mPageNo = nPage;
        uid=id;
        sort=so;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();

        // Unlike the replies request, otherId and sort are put as given, even when null or empty.
        params.put("page", mPageNo);
        params.put("otherId", uid);
        params.put("sort", sort);
        params.put("surl", "/other/dynamic");
        params.put("rtype", "page");

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new InfoApiGetUserThreadResponse(response);
    }

    public class InfoApiGetUserThreadResponse extends FenrivoBasicResponse {
        public final List<NewPeopleThreadEntity> mList = new ArrayList<>();
        public int mCount;
        private List<ImagesBean> mImageList;


        public InfoApiGetUserThreadResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);

            JSONObject jsonData = jsonObject.getJSONObject("data");
            // optString returns an empty string for a missing total, which parseInt rejects; the
            // catch turns that, and any non-numeric total, into 0 instead of failing the parse.
            try {
                mCount = Integer.parseInt(jsonData.optString("total"));
            } catch (Exception e) {
                mCount = 0;
            }


            // list is still required: a missing list throws JSONException even though total is
            // optional.
            JSONArray list = jsonData.getJSONArray("list");
            for (int i = 0; i < list.length(); ++i) {
                Gson gson = new Gson();
                // Each element goes to Gson as JSON text; no item type is set here, unlike the
                // rank lists.
                NewPeopleThreadEntity newPeopleThreadEntity=gson.fromJson( list.getString(i), NewPeopleThreadEntity.class);

                mList.add(newPeopleThreadEntity);
            }



        }
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
