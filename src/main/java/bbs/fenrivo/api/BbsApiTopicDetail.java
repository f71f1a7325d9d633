/*
 * Loads a topic's detail from the getTopicDetail endpoint and turns the reply into an ordered list
 * of publish entities. The constructor stores the thread id, getRequestParams adds it to the base
 * parameters, and parseReponse builds the inner response, which makes one entity per block of
 * data.content and then places a title entity with the subject and tags first.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiTopicDetail extends BaseNewApiServer {
    private static final String DEAFULT_URL = "/appTopicPage/getTopicDetail";
    private String mTid;

    public BbsApiTopicDetail(String tid) {
        super(DEAFULT_URL);
        mTid = tid;
    }

    @Override
    protected HttpParams getRequestParams() {
        final HttpParams params = super.getRequestParams();
        // Unlike the gateway requests, only tid is added; the endpoint is chosen by the URL
        // itself.
        params.put("tid", mTid);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new BbsApiTopicDetailReponse(json);
    }

    public class BbsApiTopicDetailReponse extends FenrivoBasicResponse {
        public final List<BbsPublishEntity> sList;

        public BbsApiTopicDetailReponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject dataObject = json.getJSONObject("data");
            sList = new ArrayList<>();
            String body = dataObject.getString("subject");
            JSONArray contentObject = dataObject.getJSONArray("content");
            for (int i = 0; i < contentObject.length(); i++) {
                JSONObject mTmObject = contentObject.getJSONObject(i);
                BbsPublishEntity entity = new BbsPublishEntity();
                String itemType = mTmObject.getString("type");
                // A block typed "text" gets item type 1, any other type 2, and the title added
                // below gets 0.
                entity.setItemType(("text".equals(itemType) ? 1 : 2));
                entity.setItemTypeStr(itemType);
                entity.setDesc(mTmObject.getString("desc"));
                // Reads the first params element only; an empty or missing params array throws
                // JSONException and no list is built.
                JSONObject pamObject = mTmObject.getJSONArray("params").getJSONObject(0);
                entity.setFildId(pamObject.getString("fileId"));
                entity.setImg(pamObject.getString("img"));
                entity.setUrl(pamObject.getString("url"));
                // Blocks loaded from the server are flagged as already uploaded.
                entity.setImageState(BbsConstants.FLAG_UPLOAD_SUCCESS);
                sList.add(entity);
            }
            BbsPublishEntity titleEntity = new BbsPublishEntity();
            titleEntity.setItemTypeStr("title");
            titleEntity.setItemType(0);
            titleEntity.setDesc(body);
            titleEntity.setTags(dataObject.getJSONArray("tags").toString());
            // Inserting at 0 shifts the blocks, so with two content blocks sList is title, block
            // 0, block 1.
            sList.add(0, titleEntity);
        }
    }
}
