/*
 * Tells the server which equipment the current chat is about, posting its id under eqId with
 * request type 2.
 */
package com.fenrivo.zalnevo.moduleadapter.api;

import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 告诉服务端当前聊天所谈的车源。
 */
public class UserApiSendEqToChat extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/im/chat/eq";

    private String mEqId;

    public UserApiSendEqToChat(String eqId) {
        super(RELATIVE_URL);
        mEqId = eqId;
        // The session id is read once, when the request object is built: the logged-in user's id,
        // or an empty string when nobody is logged in.
        setSessionId(ZalneVoGlobal.getInst().isLogin() ? ZalneVoGlobal.getInst().getUser().getSessionId() : "");
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("eqId", mEqId);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
