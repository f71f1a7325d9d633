/*
 * Sends the keywords to /appSearchPage/suggestions and turns the top-level data array of the reply
 * into FenrivoSearchPromptEntity items that hold just an id and a name.
 */
package bbs.fenrivo.api;

import bbs.fenrivo.entity.FenrivoSearchPromptEntity;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchSuggestionsApi extends BaseNewApiServer {

    private static final String RELATIVE_URL = "/appSearchPage/suggestions";
    private String keywords;


    public SearchSuggestionsApi(String keywords) {
        super(RELATIVE_URL);
        this.keywords = keywords;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("keywords", keywords);
        return params;
    }

    @Override
    protected SearchSuggestionsThreadResponse parseReponse(JSONObject pJsonObject) throws JSONException {
        return new SearchSuggestionsThreadResponse(pJsonObject);
    }

    public class SearchSuggestionsThreadResponse extends FenrivoBasicResponse {

        public List<FenrivoSearchPromptEntity> mList;

        public SearchSuggestionsThreadResponse(JSONObject pJsonObject) throws JSONException {
            super(pJsonObject);

            mList = new ArrayList<>();
            // Here data is itself the array, not an object wrapping list as in the other requests;
            // an object or a missing value throws JSONException.
            JSONArray listJson = pJsonObject.getJSONArray("data");
            for (int i = 0; i < listJson.length(); i++) {
                JSONObject data = listJson.getJSONObject(i);
                FenrivoSearchPromptEntity item = new FenrivoSearchPromptEntity();
                // Both keys are required, so a single entry without id or name fails the whole
                // list.
                item.setId(data.getString("id"));
                item.setName(data.getString("name"));
                mList.add(item);
            }
        }
    }
}
