/*
 * Requests one page of ten topic entries via /superman/bbsapi with surl /huati/list, then splits
 * the reply into two lists. Entries under data.one.top are optional and entries under
 * data.one.list are required. Each is mapped by Gson into a BbsTopicActivityEntity and tagged with
 * a different item type, and a count from data.count is kept alongside.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsTopicActivityEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiTopicActivityThread extends BaseNewApiServer {

    private final int mPage;

    private static final String RELATIVE_URL = "/superman/bbsapi";

    public InfoApiTopicActivityThread(int page) {
        super(RELATIVE_URL);
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("surl", "/huati/list");
        params.put("rtype", "cone");
        params.put("page", mPage);
        params.put("pageSize", 10);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject pJsonObject) throws JSONException {
        return new InfoApiTopicActivityThreadResponse(pJsonObject);
    }

    public class InfoApiTopicActivityThreadResponse extends FenrivoBasicResponse {

        public int mTotal;
        public List<BbsTopicActivityEntity> mTopList;
        public List<BbsTopicActivityEntity> mList;

        public InfoApiTopicActivityThreadResponse(JSONObject pJsonObject) throws JSONException {
            super(pJsonObject);
            JSONObject data = pJsonObject.getJSONObject("data");
            try {
                // An absent or non-numeric count leaves mTotal at 0 through the empty catch.
                mTotal = Integer.parseInt(data.optString("count"));
            } catch (Exception e) {
            }

            // The one object must exist; without it, JSONException ends parsing before either list
            // is filled.
            JSONObject one = data.getJSONObject("one");
            mTopList = new ArrayList<>();
            mList = new ArrayList<>();

            // top may be omitted, which leaves mTopList empty, whereas list below has no such
            // check and must be present.
            if (one.has("top")) {
                JSONArray listJson = one.getJSONArray("top");
                for (int i = 0; i < listJson.length(); i++) {
                    BbsTopicActivityEntity item = new Gson().fromJson(listJson.getString(i), BbsTopicActivityEntity.class);
                    // Entries from top are tagged 6 and entries from list are tagged 7, so each
                    // item records which array it came from.
                    item.setItemType(6);
                    mTopList.add(item);
                }
            }
            JSONArray listJson = one.getJSONArray("list");
            for (int i = 0; i < listJson.length(); i++) {
                BbsTopicActivityEntity item = new Gson().fromJson(listJson.getString(i), BbsTopicActivityEntity.class);
                item.setItemType(7);
                mList.add(item);
            }
        }
    }

}
