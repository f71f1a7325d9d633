/*
 * Builds the request that adds a thread to, or removes it from, the user's favourites by sending
 * the thread id and an add or del action on top of the base parameters.
 */
package bbs.fenrivo.api;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 收藏主题贴
 */
public class InfoApiAddFavor extends BaseNewApiServer {

    private final String mTid;
    private final boolean mIsFavor;
    private static final String DEFAULT_URL = "/appPersonalCenter/saveFavThread";

    public InfoApiAddFavor(String tid, boolean isFavor) {
        super(DEFAULT_URL);
        mTid = tid;
        mIsFavor = isFavor;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // True means the thread is already favoured, so it sends del.
        params.put("type", mIsFavor ? "del" : "add");
        params.put("tid", mTid);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
