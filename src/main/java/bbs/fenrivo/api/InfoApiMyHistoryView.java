/*
 * Fetches one page of entries through /superman/bbsapi with surl /my/history/views, a fixed page
 * size of 20 and the caller's page number. data.total and data.list are then parsed into a count
 * and thread entities, the same way the favorites request does it.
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

public class InfoApiMyHistoryView extends BaseNewApiServer {

    private final int mPage;

    private static final String DEFAULT_URL = "/superman/bbsapi";

    public InfoApiMyHistoryView(int page) {
        super(DEFAULT_URL);
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("rtype", "page");
        params.put("surl", "/my/history/views");
        // The page size is fixed here, so callers can choose only the page number.
        params.put("pageSize", 20);
        params.put("page", mPage);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject pJsonObject) throws JSONException {
        return new InfoApiMyHistoryResponse(pJsonObject);
    }

    public class InfoApiMyHistoryResponse extends FenrivoBasicResponse {
        public int sCount;
        public final List<BbsHomeNewThreadEntity> sList = new ArrayList<BbsHomeNewThreadEntity>();

        public InfoApiMyHistoryResponse(JSONObject pJsonObject) throws JSONException {
            super(pJsonObject);
            JSONObject data = pJsonObject.getJSONObject("data");
            try {
                // A total that is absent or is not an integer string is caught and recorded as 0
                // rather than failing the whole response; the list below is still required.
                sCount = Integer.parseInt(data.getString("total"));
            } catch (Exception e) {
                sCount = 0;
            }
            JSONArray list = data.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                BbsHomeNewThreadEntity item = BbsNewThreadParser.parse(list.getJSONObject(i));
                // Each item is stamped with the overall total, not with its own position.
                item.setCount(sCount);
                sList.add(item);
            }
        }
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
