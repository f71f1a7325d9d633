/*
 * Runnable that passes a share to the fragment's method for the platform named by shareType. It
 * compares the name against each ShareSDK platform's NAME constant in turn.
 */
package com.fenrivo.quavelia.fragment;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 在后台线程里把帖子分享到所选平台。
 */
class ShareTask implements Runnable {
    private final NewThreadDetailWebFragment fragment;
    private final String shareType;

    ShareTask(NewThreadDetailWebFragment fragment, String shareType) {
        this.fragment = fragment;
        this.shareType = shareType;
    }

    @Override
    public void run() {
        // equals is called on the constant, so a null shareType throws nothing. A null or
        // unmatched type falls through every branch, and nothing is shared.
        if (QQ.NAME.equals(shareType)) {
            fragment.shareToQQ();
        } else if (QZone.NAME.equals(shareType)) {
            fragment.shareToQZone();
        } else if (Wechat.NAME.equals(shareType)) {
            fragment.shareToWechat();
        } else if (WechatMoments.NAME.equals(shareType)) {
            fragment.shareToWechatMoments();
        }
    }
}
