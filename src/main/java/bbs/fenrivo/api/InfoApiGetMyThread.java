/*
 * Fetches one page of the current user's own threads, ten per page, through the shared endpoint,
 * and keeps only the thread kinds it knows. The response reads data.total into mCount and walks
 * data.list. For each element it chooses a parser by the element's threadType.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//查我的主题列表
public class InfoApiGetMyThread extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/superman/bbsapi";

    /**
     * Page number as passed by the caller, sent without any check.
     */
    private int mPageNo;

    public InfoApiGetMyThread(int nPage) {
        super(DEFAULT_URL);

        mPageNo = nPage;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();

        params.put("surl", "/v4/my/thread");
        params.put("rtype", "page");
        params.put("page", mPageNo);
        // Page size is fixed at 10; the caller controls only the page.
        params.put("pageSize", 10);

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new InfoApiGetUserThreadResponse(response);
    }

    public class InfoApiGetUserThreadResponse extends FenrivoBasicResponse {
        public final List<BbsBasicThreadEntity> mList;
        public int mCount;

        public InfoApiGetUserThreadResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);

            JSONObject jsonData = jsonObject.getJSONObject("data");
            // mCount is the server's total, so it can exceed mList.size() when elements are
            // dropped below.
            mCount = jsonData.getInt("total");

            mList = new ArrayList<>();

            JSONArray list = jsonData.getJSONArray("list");

            for (int i = 0; i < list.length(); ++i) {
                JSONObject jsonObject1 = list.getJSONObject(i);
                
                // threadType is required: an element without it throws JSONException and aborts
                // the whole list.
                String type = jsonObject1.getString("threadType");
                // normal and welcome share one parser, ask uses the assist parser, and any other
                // type is skipped; e.g. types [normal, x, ask] yield two entries.
                if ("normal".equals(type) || "welcome".equals(type)) {
                    BbsThreadItemEntity entity = BbsThreadItemEntity.parse(jsonObject1);
                    // A parser that returns null leaves that element out.
                    if (entity != null)
                        mList.add(entity);
                } else if ("ask".equals(type)) {
                    BbsAssistThreadEntity entity = BbsAssistThreadEntity.parse(jsonObject1);
                    if (entity != null)
                        mList.add(entity);
                }
            }
        }
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
