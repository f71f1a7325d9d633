/*
 * Fetches further messages from /userMessage/more/list, ten per page starting from startId. It
 * reuses BbsApiUserMessage.UserMessageResponse to parse the reply, so the reply needs the same
 * total and list shape.
 */
package bbs.fenrivo.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsApiUserMoreMessage extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/userMessage/more/list";

    private String startId;
    private int pageIndex;

    public BbsApiUserMoreMessage(String startId, int pageIndex) {
        super(DEFAULT_URL);
        this.startId = startId;
        this.pageIndex = pageIndex;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("pageSize", 10);
        params.put("pageNo", pageIndex);
        // startId is put as given, even when null.
        params.put("startId", startId);
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new BbsApiUserMessage.UserMessageResponse(json);
    }
}
