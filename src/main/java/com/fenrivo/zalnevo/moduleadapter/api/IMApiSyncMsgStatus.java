/*
 * Builds the request that marks one sender's messages to one receiver as read; the constructor
 * stores the path and both ids, and getRequestParams adds the ids to the base parameters.
 */
package com.fenrivo.zalnevo.moduleadapter.api;

import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 把发送者发给接收者的消息在服务端标记为已读。
 */
public class IMApiSyncMsgStatus extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/im/msg/read";

    private String mSenderId;
    private String mReceiverId;

    public IMApiSyncMsgStatus(String senderId, String receiverId) {
        super(RELATIVE_URL);
        mSenderId = senderId;
        mReceiverId = receiverId;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Starts from the base parameters so their shared fields are kept, then adds both ids.
        HttpParams params = super.getRequestParams();
        params.put("senderId", mSenderId);
        params.put("receiverId", mReceiverId);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
