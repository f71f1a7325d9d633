/*
 * Sends a reply to a thread through mod=addPost. getRequestParams adds tid, message, replyId and
 * images to the base parameters, and parseReponse wraps the reply JSON in InfoApiAddPostResponse.
 * The response keeps only the new reply's tid and pid, plus the addMoney value.
 */
package bbs.cehome.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.FenrivoServerByApi;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoApiAddPost extends FenrivoServerByApi {

    private final String tid;
    private final String message;
    private final String replyId;
    private final String images;
    private static final String DEFAULT_URL = "?mod=addPost";

    public InfoApiAddPost(String tid, String message, String replyId, String images) {
        super(DEFAULT_URL);
        this.tid=tid;
        this.message=message;
        this.replyId=replyId;
        this.images=images;
    }


    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("tid", tid);
        params.put("message", message);
        params.put("replyId", replyId);
        params.put("images", images);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        // Returns request type 2, the same value every request class in this package returns to
        // the base class.
        return 2;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new InfoApiAddPostResponse(json);
    }



    public class InfoApiAddPostResponse extends FenrivoBasicResponse {

        public final JSONObject replyJsonContent;
        public final String addMoney;

        public InfoApiAddPostResponse(JSONObject json) throws JSONException {
            super(json);

            // Only the first element of the items array is read. An empty or missing array throws
            // JSONException from the constructor.
            JSONObject object = json.getJSONArray("items").getJSONObject(0);
            // A fresh object that holds only the tid and pid copied from that first item; any
            // other fields of the item are dropped.
            replyJsonContent = new JSONObject();
            replyJsonContent.put("tid", object.getString("tid"));
            replyJsonContent.put("pid", object.getString("pid"));
            addMoney = object.getString("addMoney");
        }
    }
}
