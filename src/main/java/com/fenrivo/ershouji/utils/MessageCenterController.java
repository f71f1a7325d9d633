/*
 * Asks UnReadItemUtils once for the unread count and passes the answer to a callback. newMsgExists
 * subscribes a listener that removes itself on its first answer, then clears UnReadItemUtils'
 * interval and starts a load.
 */
package com.fenrivo.ershouji.utils;

import bbs.cehome.entity.UnReadItemCntEntity;
import bbs.cehome.utils.UnReadItemUtils;

import com.fenrivo.imageupload.PublishListener;

/**
 * 消息中心的未读消息 (UnReadItemUtils loads it)：回调 (0, 未读数, 是否有新消息)；请求失败时为 (1, 0, null)。
 * Nothing is loaded while no user is logged in.
 */
public class MessageCenterController {

    /**
     * Created eagerly; every caller shares this one instance.
     */
    private static final MessageCenterController INST = new MessageCenterController();

    public static MessageCenterController getInst() {
        return INST;
    }

    public void newMsgExists(final PublishListener.GeneralCallback callback) {
        UnReadItemUtils.getInst().subscribe(new UnReadItemUtils.UnreadItemListener() {
            @Override
            public void onUnreadItemReady(int iResult, UnReadItemCntEntity entity) {
                // Unsubscribes before anything else, so later loads never reach this callback
                // again, even when the callback is null.
                UnReadItemUtils.getInst().unSubscribe(this);
                if (callback == null) {
                    return;
                }
                if (iResult == 0) {
                    callback.onGeneralCallback(0, entity.getCount(), entity.getCount() > 0);
                } else {
                    callback.onGeneralCallback(1, 0, null);
                }
            }
        });
        UnReadItemUtils.getInst().clearInterval();
        UnReadItemUtils.getInst().loadUnReadMsgCnt();
    }
}
