/*
 * Request that removes one thread: the thread id is added to the parameters the base class
 * supplies, and the call goes out with request type 2.
 */
package bbs.fenrivo.api;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

public class InfoApiDeleteThread extends BaseNewApiServer {

    private final String mTid;
    private static final String DEFAULT_URL = "/appTopicPage/removeTopic";

    public InfoApiDeleteThread(String tid) {
        super(DEFAULT_URL);
        mTid = tid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("tid", mTid);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
