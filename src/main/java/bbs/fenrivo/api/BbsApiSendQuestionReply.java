/*
 * Posts an answer to a question thread in the assist module. The constructor takes thread id,
 * target user id, message and optional attachment ids and video; getRequestParams adds the
 * optional ones only when non-empty, and the response exposes the raw data text, the reward and
 * the answer's thread id.
 */
package bbs.fenrivo.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiSendQuestionReply extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/assist/solution/create";
    private String mTid;
    private String tuid;
    private String message;
    private String attids;
    private String video;

    public BbsApiSendQuestionReply(String tid, String tuid, String message, String attids, String video) {
        super(DEFAULT_URL);
        mTid = tid;
        this.tuid = tuid;
        this.message = message;
        this.attids = attids;
        this.video = video;
    }

    @Override
    protected HttpParams getRequestParams() {
        final HttpParams params = super.getRequestParams();
        params.put("tid", mTid);
        params.put("tuid", tuid);
        params.put("message", message);
        // TextUtils.isEmpty treats null and "" alike, so a text-only answer sends no attids or
        // video keys.
        if (!TextUtils.isEmpty(attids)) {
            params.put("attids", attids);
        }
        if (!TextUtils.isEmpty(video)) {
            params.put("video", video);
        }
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException{
        return new BbsApiSendQuestionReplyResponse(json);
    }


    public class BbsApiSendQuestionReplyResponse extends FenrivoBasicResponse{
        public String sendjson;
        public String addMoney;
        public String tid;

        public BbsApiSendQuestionReplyResponse(JSONObject json) throws JSONException{
            super(json);
            // data is read twice: as an object for field access and as text in sendjson; either
            // read throws if data is missing.
            JSONObject dateObject = json.getJSONObject("data");
            sendjson = json.getString("data");
            // addMoney may be absent and then becomes "", while tid is required.
            addMoney = dateObject.has("addMoney") ? dateObject.getString("addMoney") : "";
            tid = dateObject.getString("tid");
        }
    }
}
