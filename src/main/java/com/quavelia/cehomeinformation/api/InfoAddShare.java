/*
 * Builds the request for the "/appNewsPage/shareNews" endpoint, adding the share fields to the
 * base parameters. type, id, client and channel are always sent, and userId only when it is
 * non-empty.
 */
package com.quavelia.cehomeinformation.api;

import android.text.TextUtils;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

public class InfoAddShare extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appNewsPage/shareNews";
    private final String mType;
    private final String mId;
    private final String mClient;
    private final String mChannel;
    private final String mUserId;

    public InfoAddShare(String type, String id, String client, String channel, String userId) {
        super(DEFAULT_URL);
        this.mType = type;
        this.mId = id;
        this.mClient = client;
        this.mChannel = channel;
        this.mUserId = userId;
    }

    @Override
    protected HttpParams getRequestParams() {
        // The fields are added on top of whatever parameters the base class supplies.
        HttpParams params = super.getRequestParams();
        params.put("type", mType);
        params.put("id", mId);
        params.put("client", mClient);
        params.put("channel", mChannel);
        // A null or "" userId leaves the key out entirely instead of sending it empty.
        if (!TextUtils.isEmpty(mUserId))
            params.put("userId", mUserId);
        return params;
    }
}
