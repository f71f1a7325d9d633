/*
 * Sends a new post to the /appTopicPage/savePost route with the thread id, tuid and message text,
 * plus attachment ids and a video value when given. It then reads the new tid and addMoney from
 * the reply's data object, and also keeps that object's raw JSON text.
 */
package bbs.fenrivo.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiTopicSavePost extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appTopicPage/savePost";
    private String mTid;
    private String tuid;
    private String message;
    private String attids;
    private String video;

    public BbsApiTopicSavePost(String tid, String tuid, String message, String attids,String video) {
        super(DEFAULT_URL);

        mTid=tid;
        this.tuid=tuid;
        this.message=message;
        this.attids=attids;
        this.video=video;

    }

    @Override

    protected HttpParams getRequestParams() {
        // tid, tuid and message are always put, even when null; attids and video are added only
        // when non-empty.
        HttpParams params=super.getRequestParams();
        params.put("tid",mTid);
        params.put("tuid",tuid);
        params.put("message",message);
        if(!TextUtils.isEmpty(attids)){
            params.put("attids",attids);
        }
        if(!TextUtils.isEmpty(video)){
            params.put("video",video);
        }
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new BbsApiTopicSavePostReponse(json);
    }

    public class BbsApiTopicSavePostReponse extends FenrivoBasicResponse {

        public String sendjson;


        public String tid;

        public String addMoney;

        public BbsApiTopicSavePostReponse(JSONObject json) throws JSONException {
            super(json);
            // data must be a JSON object holding addMoney and tid, or the constructor throws
            // JSONException and no response is built.
            JSONObject data = json.getJSONObject("data");
            // This is the same data value, kept as its JSON text for callers that want the whole
            // payload.
            sendjson=json.getString("data");
            addMoney=data.getString("addMoney");
            tid=data.getString("tid");
        }

    }
}
