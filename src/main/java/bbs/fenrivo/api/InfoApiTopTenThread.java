/*
 * Requests one page of /appBbsPage/topList and turns data.list into thread entities with
 * BbsNewThreadParser, along with a total count read from data.total.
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

public class InfoApiTopTenThread extends BaseNewApiServer {

    private final int mPage;

    private static final String RELATIVE_URL = "/appBbsPage/topList";

    public InfoApiTopTenThread(int page) {
        super(RELATIVE_URL);
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // The page number is sent as its decimal string; for example, 2 becomes "2".
        params.put("page", Integer.toString(mPage));
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject pJsonObject) throws JSONException {
        return new InfoApiTopTenThreadResponse(pJsonObject);
    }

    public class InfoApiTopTenThreadResponse extends FenrivoBasicResponse {

        public int mTotal;
        public List<BbsHomeNewThreadEntity> mList;

        public InfoApiTopTenThreadResponse(JSONObject pJsonObject) throws JSONException {
            super(pJsonObject);
            JSONObject data = pJsonObject.getJSONObject("data");
            // optString yields "" when total is absent, and parseInt rejects that; the empty catch
            // then leaves mTotal at its default of 0, and text like "abc" ends the same way.
            try {
                mTotal = Integer.parseInt(data.optString("total"));
            } catch (Exception e) {
            }
            mList = new ArrayList<>();
            // Unlike total, list is required: a missing array throws JSONException out of the
            // constructor.
            JSONArray listJson = data.getJSONArray("list");
            for (int i = 0; i < listJson.length(); i++) {
                mList.add(BbsNewThreadParser.parse(listJson.getJSONObject(i)));
            }
        }
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
