/*
 * Sends a praise or cancel-praise request for a thread, optionally for one post in it. No response
 * parser is overridden, so the base class handles the reply.
 */
package bbs.fenrivo.api;

import android.text.TextUtils;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 点赞/取消赞
 */

public class InfoApiActionPraise extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appTopicPage/savePraise";
    private String type;
    private String tid;
    private String pid;
    public InfoApiActionPraise(String type, String tid, String pid) {
        super(DEFAULT_URL);
        this.type = type;
        this.tid = tid;
        this.pid = pid;
    }
    public InfoApiActionPraise(String type, String tid) {
        super(DEFAULT_URL);
        this.type = type;
        this.tid = tid;
    }
    @Override
    protected HttpParams getRequestParams() {
        HttpParams  params = super.getRequestParams();
        // Only type "1" adds cancel=1; any other value, including null, sends no cancel flag.
        if("1".equals(type)){
            params.put("cancel", type);//=取消赞标识
        }
        params.put("tid", tid);
        // pid is sent only when non-empty; the two-argument constructor leaves it null, so that
        // request names the thread alone.
        if(!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
