/*
 * Runnable that maps a platform name to one of BrowserActivity's share methods. It compares the
 * stored name with the NAME constants of QQ, QZone, Wechat and WechatMoments, in that order.
 */
package com.fenrivo.quavelia.activity;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享到选中的平台（在工作线程里）。
 */
class ShareRunnable implements Runnable {
    private final BrowserActivity activity;
    private final String app;

    ShareRunnable(BrowserActivity activity, String app) {
        this.activity = activity;
        this.app = app;
    }

    @Override
    public void run() {
        // Calling equals on the constant keeps a null name safe. A name matching none of the four
        // runs nothing.
        if (QQ.NAME.equals(app)) {
            activity.shareToQq();
        } else if (QZone.NAME.equals(app)) {
            activity.shareToQzone();
        } else if (Wechat.NAME.equals(app)) {
            activity.shareToWechat();
        } else if (WechatMoments.NAME.equals(app)) {
            activity.shareToWechatMoments();
        }
    }
}
