/*
 * Sends a quick post to the createQuickPost endpoint, carrying the target user id, thread id and
 * message id set once in the constructor and added to the base request parameters.
 */
package bbs.fenrivo.api;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

public class BbsApiPostWelcomeItem extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appTopicPage/post/createQuickPost";
    private String tuid;
    private String tid;
    private String msgId;

    public BbsApiPostWelcomeItem(String tuid, String tid, String msgId) {
        super(DEFAULT_URL);
        this.tuid = tuid;
        this.tid = tid;
        this.msgId = msgId;
    }

    @Override
    protected HttpParams getRequestParams() {
        final HttpParams params = super.getRequestParams();
        params.put("tuid", tuid);
        params.put("tid", tid);
        // The msgId value goes out under the key message.
        params.put("message", msgId);
        return params;
    }
}
