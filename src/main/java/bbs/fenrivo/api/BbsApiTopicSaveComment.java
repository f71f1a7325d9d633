/*
 * Sends a comment to the /appTopicPage/saveComment route. A constructor fixes tid, pid and
 * content, plus an optional comment and user to reply to. getRequestParams adds these to the base
 * parameters, and parseReponse wraps the reply, keeping its data value as raw text.
 */
package bbs.fenrivo.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiTopicSaveComment extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appTopicPage/saveComment";

    private String mTid;
    private String mPid;
    private String mContent;
    private String mToCommentId;
    private String mToUid;

    /**
     * The three-argument form leaves mToCommentId and mToUid null, so getRequestParams sends
     * neither key.
     */
    public BbsApiTopicSaveComment(String tid,String pid,String content) {
        super(DEFAULT_URL);
        mTid=tid;
        mPid=pid;
        mContent=content;
    }

    public BbsApiTopicSaveComment(String tid,String pid,String content,String toCommentid,
                                  String toUid) {
        super(DEFAULT_URL);
        this.mTid=tid;
        this.mPid=pid;
        this.mContent=content;
        this.mToCommentId=toCommentid;
        this.mToUid=toUid;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Starts from the base class's parameters so they are kept; tid, pid and content are put
        // even when null or empty.
        HttpParams params=super.getRequestParams();
        params.put("tid",mTid);
        params.put("pid",mPid);
        params.put("content",mContent);
        // A reply target is sent only when it is non-empty, so an empty string is treated like
        // null and the key is left out.
        if(!TextUtils.isEmpty(mToCommentId)){
            params.put("toCommentid",mToCommentId);
        }
        if(!TextUtils.isEmpty(mToUid)){
            params.put("toUid",mToUid);
        }
        return params;
    }

    @Override
            protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new BbsApiTopicSaveCommentReponse(json);
    }

    public class BbsApiTopicSaveCommentReponse extends FenrivoBasicResponse {

        public BbsApiTopicSaveCommentReponse(JSONObject json) throws JSONException {
            super(json);
            // getString throws JSONException when data is missing; a non-string value such as an
            // object is kept as its JSON text.
            sendjson = json.getString("data");

        }

        public String sendjson;

    }

}
