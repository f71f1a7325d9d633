/*
 * Requests one page of threads for a forum from "/appBbsPage/getThreadListByForumId" and turns the
 * reply into thread entities. The constructor fixes page, type and forum id, and getRequestParams
 * adds them to the base parameters. parseReponse hands the reply JSON to the inner response class,
 * which reads data.total and data.list.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.api.BbsNewThreadParser;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiGetForumThread extends BaseNewApiServer {
    private final int mPage;
    private final String mType;
    private final String mFid;

    private static final String DEFAULT_URL = "/appBbsPage/getThreadListByForumId";

    public InfoApiGetForumThread(int s, String type,String fid) {
        super(DEFAULT_URL);

        mPage = s;
        mType = type;
        mFid = fid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // The page number is sent as a decimal string, e.g. 3 becomes "3"; type and fid are put as
        // given, with no empty check.
        params.put("page", Integer.toString(mPage));
        params.put("type", mType);
        params.put("fid",mFid);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new InfoApiGetForumThreadResponse(response);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    /**
     * Inner non-static class, so each instance keeps a reference to the request object that built
     * it.
     */
    public class InfoApiGetForumThreadResponse extends FenrivoBasicResponse {
        public final List<BbsHomeNewThreadEntity> list;
        public final int count;

        public InfoApiGetForumThreadResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);


            JSONObject jsonData = jsonObject.getJSONObject("data");
            list = new ArrayList<>();

            // total arrives as a string and is parsed here; a non-numeric value raises
            // NumberFormatException out of the constructor rather than JSONException.
            count = Integer.parseInt(jsonData.getString("total"));

            JSONArray jsonArray = jsonData.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); ++i) {
                BbsHomeNewThreadEntity newThreadEntity = BbsNewThreadParser.parse(jsonArray.getJSONObject(i));
                // Every entity gets the same server total, not the size of this page.
                newThreadEntity.setCount(count);
                list.add(newThreadEntity);
            }
        }
    }
}
