/*
 * Creates a comment under a post in the assist module. The three-argument constructor makes a
 * plain comment; the five-argument one also names the comment and user being replied to.
 * getRequestParams adds tid, pid and content, plus the reply targets only when present, and the
 * response keeps the data value as a string.
 */
package bbs.fenrivo.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiQuestionComment extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/assist/comment/create";
    private String mTid;
    private String mPid;
    private String mContent;
    private String mToCommentId;
    private String mToUid;

    public BbsApiQuestionComment(String tid, String pid, String content) {
        super(DEFAULT_URL);
        mTid = tid;
        mPid = pid;
        mContent = content;
    }

    public BbsApiQuestionComment(String tid, String pid, String content, String toCommentId, String toUid) {
        super(DEFAULT_URL);
        mTid = tid;
        mPid = pid;
        mContent = content;
        mToCommentId = toCommentId;
        mToUid = toUid;
    }

    @Override
    protected HttpParams getRequestParams() {
        final HttpParams params = super.getRequestParams();
        params.put("tid", mTid);
        params.put("pid", mPid);
        params.put("content", mContent);
        // TextUtils.isEmpty is true for null and "", so both plain-comment construction and blank
        // targets leave the reply keys out of the request.
        if (!TextUtils.isEmpty(mToCommentId)) {
            params.put("toCommentid", mToCommentId);
        }
        if (!TextUtils.isEmpty(mToUid)) {
            params.put("toUid", mToUid);
        }
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException{
        return new BbsApiQuestionCommentResponse(json);
    }

    public class BbsApiQuestionCommentResponse extends FenrivoBasicResponse{
        public String sendjson;

        public BbsApiQuestionCommentResponse(JSONObject json) throws JSONException{
            super(json);
            // data is read with getString, so it must be present or JSONException is thrown.
            sendjson = json.getString("data");
        }
    }
}
