/*
 * Builds the request for one page of the signed-in user's published equipment, filtered by a
 * status string, and turns the reply into an EquipmentResponseParser. The constructors store the
 * status and page and set the session id. getRequestParams adds both values on top of the parent's
 * parameters, and parseReponse hands the same status to the parser. The protected constructor
 * sends the same parameters to a different relative path.
 */
package com.fenrivo.zalnevo.publish.api;

import com.fenrivo.zalnevo.searchlist.api.EquipmentResponseParser;
import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

/**
 * 我发布的设备：某个状态（"" 为全部、wait、pass、unpass、sold）的第 page 页。
 */
public class UserApiMyCarList extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/personal/eq/list";

    private final String mStatus;
    private final int mPage;

    public UserApiMyCarList(String sessionId, String status, int page) {
        this(RELATIVE_URL, sessionId, status, page);
    }

    /**
     * The same list under another path (the league's equipment list).
     */
    protected UserApiMyCarList(String relativeUrl, String sessionId, String status, int page) {
        super(relativeUrl);
        mStatus = status;
        mPage = page;
        setSessionId(sessionId);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("status", mStatus);
        // The page number goes out as a decimal string, so page 2 is sent as "2".
        httpParams.put("page", Integer.toString(mPage));
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        // The parser is given the status that was requested, not one read from the reply.
        return new EquipmentResponseParser(jsonObject, mStatus);
    }
}
