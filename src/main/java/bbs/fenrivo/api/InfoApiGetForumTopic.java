/*
 * Fetches the topic list through the shared "/superman/bbsapi" endpoint, naming the target path in
 * the surl parameter, and wraps every returned topic into one group entity. The request takes no
 * caller input. parseReponse builds the inner response, which reads data as a JSON array rather
 * than an object.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsTopicActivityEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTopicGroupEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiGetForumTopic extends BaseNewApiServer {
    private static final String RELATIVE_URL = "/superman/bbsapi";

    public InfoApiGetForumTopic() {
        super(RELATIVE_URL);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // The fixed surl and rtype values are the only extras added to the base parameters.
        params.put("surl", "/huati/index/list");
        params.put("rtype", "one");

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new InfoApiGetForumTopicResponse(response);
    }

    public class InfoApiGetForumTopicResponse extends FenrivoBasicResponse {
        public BbsTopicGroupEntity mTopicGroup;

        public InfoApiGetForumTopicResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);

            List<BbsTopicActivityEntity> topicList = new ArrayList<>();

            JSONArray array = jsonObject.getJSONArray("data");
            for (int i = 0; i < array.length(); ++i) {
                // Each element is taken as JSON text and mapped by Gson; an element Gson cannot
                // map to BbsTopicActivityEntity throws and aborts the whole response.
                String strObj = array.getString(i);
                Gson gson = new Gson();

                topicList.add(gson.fromJson(strObj, BbsTopicActivityEntity.class));
            }

            // The group is built even when data is empty, giving an item list of size zero with
            // item type 10.
            mTopicGroup = new BbsTopicGroupEntity();
            mTopicGroup.setItemList(topicList);
            mTopicGroup.setItemType(10);
        }
    }
}
