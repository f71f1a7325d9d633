package com.fenrivo.ershouji.utils;

import bbs.fenrivo.api.BbsApiUserMessageUnreadCount;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.imageupload.PublishListener;

/**
 * 消息中心的未读消息：回调 (0, 未读数, 是否有新消息)；请求失败时为 (1, 0, 错误信息)。
 */
public class MessageCenterController {

    private static final MessageCenterController INST = new MessageCenterController();

    public static MessageCenterController getInst() {
        return INST;
    }

    public void newMsgExists(final PublishListener.GeneralCallback callback) {
        FenrivoRequestClient.execute(new BbsApiUserMessageUnreadCount(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (callback == null) {
                    return;
                }
                if (response.mStatus == 0) {
                    BbsApiUserMessageUnreadCount.MsgCountResponse r = (BbsApiUserMessageUnreadCount.MsgCountResponse) response;
                    int count = r.unReadMsgItem == null ? 0 : r.unReadMsgItem.count;
                    callback.onGeneralCallback(0, count, count > 0);
                } else {
                    callback.onGeneralCallback(1, 0, response.mMsg);
                }
            }
        });
    }
}
