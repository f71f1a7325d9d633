/*
 * Fetches the tags offered when submitting a help post. Each element of the "data" array is
 * deserialized by Gson into a NewBbsTagEntity, in the server's order.
 */
package bbs.cehome.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 求助获取标签
 */

public class BbsApiAssistGetTag extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/assist/problem/submit/tags";

    public BbsApiAssistGetTag() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new BbsApiAssistGetTagReponse(jsonObject);
    }

    public class BbsApiAssistGetTagReponse extends FenrivoBasicResponse{
        public List<NewBbsTagEntity> mlist;
        public BbsApiAssistGetTagReponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            // "data" must be an array; Gson fills only the NewBbsTagEntity fields whose names
            // match the JSON keys.
            JSONArray dataArray = jsonObject.getJSONArray("data");
            mlist = new ArrayList<>();
            for(int i = 0;i<dataArray.length();i++){
                mlist.add(new Gson().fromJson(dataArray.getString(i),NewBbsTagEntity.class));
            }
        }
    }
}
