/*
 * Request that deletes one post by id: the pid is added to the base parameters, and the call goes
 * out with request type 2 on the query-style path.
 */
package bbs.fenrivo.api;

import com.fenrivo.cehomemodel.api.FenrivoServerByApi;
import com.kymjs.rxvolley.client.HttpParams;

@Deprecated
public class InfoApiDeletePost extends FenrivoServerByApi {

    private final String mPid;
    private static final String DEFAULT_URL = "?mod=deletePost";

    public InfoApiDeletePost(String pid) {
        super(DEFAULT_URL);
        mPid = pid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("pid", mPid);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
