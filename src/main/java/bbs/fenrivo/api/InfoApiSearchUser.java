/*
 * Searches users by keyword, one page at a time, and reads the matches into BbsMoreUserEntity
 * objects. The keyword and page are added to the base parameters. parseReponse builds the nested
 * response, whose list holds one entity per element of the items array, in array order.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.BbsMoreUserEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.FenrivoServerByApi;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiSearchUser extends FenrivoServerByApi {

    private final String keyword;
    private final int page;

    private static final String DEFAULT_URL = "?mod=searchUser";

    public InfoApiSearchUser(String keyword, int page) {
        super(DEFAULT_URL);
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("keyword", keyword);
        // Concatenation sends the page as text, e.g. 3 becomes "3".
        params.put("page", page + "");
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new InfoApiSearchUserResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class InfoApiSearchUserResponse extends
            FenrivoBasicResponse {

        public final List<BbsMoreUserEntity> mList = new ArrayList<BbsMoreUserEntity>();
        public InfoApiSearchUserResponse(JSONObject jsonObject)
                throws JSONException {
            super(jsonObject);
            // A missing items key, or any missing field inside an item, throws JSONException,
            // which aborts the whole page.
            JSONArray jsonArray = jsonObject.getJSONArray("items");
            for(int i = 0; i < jsonArray.length(); i++) {
                BbsMoreUserEntity entity = new BbsMoreUserEntity();
                JSONObject itemObject = jsonArray.getJSONObject(i);
                entity.setUid(itemObject.getString("uid"));
                entity.setAvatar(itemObject.getString("avatar"));
                // The JSON keys differ from the setter names: username fills the name and thread
                // fills the thread count.
                entity.setName(itemObject.getString("username"));
                entity.setLv(itemObject.getString("lv"));
                entity.setMoney(itemObject.getString("money"));
                entity.setThreadNum(itemObject.getString("thread"));
                // honor must be a JSON array; its text form is kept, so ["a","b"] is stored as
                // that exact string.
                JSONArray honorJsonArray = itemObject.getJSONArray("honor");
                entity.setHonor(honorJsonArray.toString());
                mList.add(entity);
            }
        }
    }
}
