/*
 * Saves a topic through the saveTopic endpoint. The constructor fixes subject, content, thread id,
 * tags and digest in final fields; getRequestParams always sends subject, content and digest and
 * adds tid and tags only when non-empty, so an empty tid leaves the id out of the request. The
 * inner response reads the thread link, reward, id, date text and a one-entry tag list.
 */
package bbs.fenrivo.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiTopicCreate extends BaseNewApiServer {


    private static final String DEFAULT_URL = "/appTopicPage/saveTopic";

    private final String mSubject;
    private final String mContent;
    private final String mTid;
    private final String mTag;
    private final String mDigest;

    public BbsApiTopicCreate(String subject, String content, String tid, String tag, String digest) {
        super(DEFAULT_URL);
        mSubject = subject;
        mContent = content;
        mTid = tid;
        mTag = tag;
        mDigest = digest;
    }

    @Override
    protected HttpParams getRequestParams() {
        final HttpParams params = super.getRequestParams();
        params.put("subject", mSubject);
        params.put("content", mContent);
        params.put("digest", mDigest);
        // TextUtils.isEmpty is true for null and "", so either value omits the key.
        if (!TextUtils.isEmpty(mTid)) {
            params.put("tid", mTid);
        }
        if (!TextUtils.isEmpty(mTag)) {
            // The tag value goes out under the plural key tags.
            params.put("tags", mTag);
        }
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new BbsApiTopicCreateReponse(json);
    }

    public class BbsApiTopicCreateReponse extends FenrivoBasicResponse {
        public final String threadUrl;
        public final String money;
        public final String tid;
        public final String dateline;
        public final List<BbsPublishEntity> mlist;

        public BbsApiTopicCreateReponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject dataObject = json.getJSONObject("data");
            threadUrl = dataObject.getString("threadUrl");
            money = dataObject.getString("addMoney");
            // Unlike the publish responses, tid is required here, so a reply without it throws
            // JSONException.
            tid = dataObject.getString("tid");
            dateline = dataObject.getString("datelineStr");

            mlist = new ArrayList<>();
            JSONArray tagArray = dataObject.getJSONArray("tags");
            BbsPublishEntity entity = new BbsPublishEntity();
            entity.setTags("");
            // An empty tags array keeps tags as "" rather than "[]"; otherwise the array's JSON
            // text is stored.
            if (tagArray.length() > 0) {
                entity.setTags(tagArray.toString());
            }

            mlist.add(entity);
        }
    }
}
