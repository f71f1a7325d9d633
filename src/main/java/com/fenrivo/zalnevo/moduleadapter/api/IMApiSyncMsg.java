/*
 * Request for syncing one chat message: the constructor fixes the relative path and keeps each
 * value, and getRequestParams adds them on top of the base class's parameters when the request is
 * built.
 */
package com.fenrivo.zalnevo.moduleadapter.api;

import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 把一条聊天消息同步到服务端（发送者、接收者、消息类型、内容、卡片ID）。
 */
public class IMApiSyncMsg extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/im/msg/sync";

    private String mSenderId;
    private String mReceiverId;
    private String mMsgType;
    private String mContent;
    private boolean mIsRead;
    private String mCardId;

    public IMApiSyncMsg(String senderId, String receiverId, String msgType, String content, boolean isRead, String cardId) {
        super(RELATIVE_URL);
        mSenderId = senderId;
        mReceiverId = receiverId;
        mMsgType = msgType;
        mContent = content;
        mIsRead = isRead;
        mCardId = cardId;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Starts from the base parameters so their shared fields are kept, then adds the message
        // fields.
        HttpParams params = super.getRequestParams();
        params.put("senderId", mSenderId);
        params.put("receiverId", mReceiverId);
        params.put("msgType", mMsgType);
        params.put("content", mContent);
        // The boolean is sent as the string "1" or "0".
        params.put("isRead", mIsRead ? "1" : "0");
        params.put("cardId", mCardId);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        // Type code read by the base class; both message-sync requests return 2, while the token
        // request returns 1.
        return 2;
    }
}
