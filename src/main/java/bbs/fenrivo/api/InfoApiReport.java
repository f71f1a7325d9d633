/*
 * Sends a thread id and a reason text to /appPersonalCenter/report. It defines no response parser
 * of its own, so the reply is handled by whatever the base class does.
 */
package bbs.fenrivo.api;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

public class InfoApiReport extends BaseNewApiServer {

    private final String mTid;
    private final String mReason;
    private static final String RELATIVE_URL = "/appPersonalCenter/report";

    public InfoApiReport(String tid,String reason) {
        super(RELATIVE_URL);
        mTid = tid;
        mReason = reason;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("tid", mTid);
        params.put("reason", mReason);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
