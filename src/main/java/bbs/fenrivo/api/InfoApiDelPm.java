/*
 * Deletes notices by posting one param string to the delete route; the value is sent unchanged,
 * and the base class parses the reply.
 */
package bbs.fenrivo.api;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 删除通知
 */

public class InfoApiDelPm extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appPersonalCenter/deleteNotice";

    private String mParam;
    public InfoApiDelPm(String param) {
        super(DEFAULT_URL);
        this.mParam = param;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams  params = super.getRequestParams();
        params.put("param", mParam);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
