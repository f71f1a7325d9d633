/*
 * Fetches one page of help posts filtered by type and tag id and parses the reported total plus
 * the page's entities. The page size is always 10. Array items for which
 * BbsAssistThreadEntity.parse returns null are skipped, so mlist can be shorter than the returned
 * array.
 */
package bbs.cehome.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 求助列表
 */

public class BbsApiAssistGetAssistList extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/assist/problem/list";
    private String type;
    private String tagId;
    private String pageNo;

    public BbsApiAssistGetAssistList(String type, String tagId, String pageNo) {
        super(DEFAULT_URL);
        this.type = type;
        this.tagId = tagId;
        this.pageNo = pageNo;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("type", type);
        params.put("tagId", tagId);
        params.put("pageNo", pageNo);
        // Fixed page size: with a total of 25, pageNo 1 to 3 cover everything, and the third page
        // holds 5 items.
        params.put("pageSize", 10);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new BbsApiAssistGetListResp(jsonObject);
    }

    public class BbsApiAssistGetListResp extends FenrivoBasicResponse {
        public int total;
        public List<BbsAssistThreadEntity> mlist;

        public BbsApiAssistGetListResp(JSONObject json) throws JSONException {
            super(json);
            JSONObject dataObj = json.getJSONObject("data");
            // total is stored as read and is never checked against the length of mlist.
            this.total = dataObj.getInt("total");
            mlist = new ArrayList<>();
            JSONArray array = dataObj.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                BbsAssistThreadEntity entity = BbsAssistThreadEntity.parse(array.getJSONObject(i));
                if (entity != null) {
                    mlist.add(entity);
                }
            }
        }
    }
}
