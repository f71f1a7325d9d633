/*
 * Fetches one page of the thread list served at /appPersonalCenter/getFavThreadList, sending the
 * page number as pageNo. The reply's data.total and data.list become a count plus a list of thread
 * entities built by BbsNewThreadParser. The request type override returns 2, and the meaning of
 * that code is defined by the base class.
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

public class InfoApiMyFavorThread extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appPersonalCenter/getFavThreadList";
    private final int mPage;

    public InfoApiMyFavorThread(int page) {
        super(DEFAULT_URL);
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("pageNo", mPage);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject pJsonObject) throws JSONException {
        return new InfoApiMyFavorThreadResponse(pJsonObject);
    }

    public class InfoApiMyFavorThreadResponse extends FenrivoBasicResponse {
        public int sCount;
        public final List<BbsHomeNewThreadEntity> sList = new ArrayList<BbsHomeNewThreadEntity>();

        public InfoApiMyFavorThreadResponse(JSONObject pJsonObject) throws JSONException {
            super(pJsonObject);
            JSONObject data = pJsonObject.getJSONObject("data");
            // total arrives as a string; a missing key or non-numeric text such as "" lands in the
            // catch and gives 0, while "12" gives 12.
            try {
                sCount = Integer.parseInt(data.getString("total"));
            } catch (Exception e) {
                sCount = 0;
            }
            JSONArray list = data.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                BbsHomeNewThreadEntity item = BbsNewThreadParser.parse(list.getJSONObject(i));
                // Every parsed item carries the same overall total, so code holding only the list
                // still has it.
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
