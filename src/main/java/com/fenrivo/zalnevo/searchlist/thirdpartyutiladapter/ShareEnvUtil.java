/*
 * Wraps one ShareUtil and one optional mini-program payload. showShareBtn opens ShareBottomDialog
 * and, for the platform chosen, records an event through track and then shares. WeChat friends go
 * through shareWechat, so a payload stored by setMiniProgramInfo turns the link into a
 * mini-program card. The image variants share a picture when given one and fall back to the link
 * otherwise.
 */
package com.fenrivo.zalnevo.searchlist.thirdpartyutiladapter;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.utils.ShareBottomDialog;
import com.fenrivo.zalnevo.searchlist.utils.ShareUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import org.json.JSONObject;

/**
 * 网页分享: 弹出分享面板, 按所选平台交给 ShareUtil 分享; 有 trackTitle 时记一条神策分享统计
 */
public class ShareEnvUtil {

    /**
     * Sent as the first callback argument when the system-image option is tapped, followed by 0
     * and null.
     */
    public static final int SHARE_TO_SYSTEM_IMAGE = 1;

    private final Activity mActivity;
    private final ShareUtil mShareUtil;
    /** H5 传入的小程序分享数据: 有它时微信好友分享的是小程序 */
    private JSONObject mMiniProgramInfo;

    public ShareEnvUtil(Activity activity, ShareUtil.ShareStatusListener listener) {
        mActivity = activity;
        mShareUtil = new ShareUtil(activity, listener);
    }

    /**
     * Short form that passes false for showShareImg and no callback.
     */
    public void showShareBtn(String title, String desc, String url, String imgUrl, String trackTitle) {
        showShareBtn(false, title, desc, url, imgUrl, trackTitle, null);
    }

    public void showShareBtn(boolean showShareImg, final String title, final String desc, final String url,
                             final String imgUrl, final String trackTitle, final PublishListener.GeneralCallback callback) {
        // The showShareImg flag goes to the dialog unchanged.
        ShareBottomDialog dialog = new ShareBottomDialog(mActivity, showShareImg);
        dialog.setListener(new ShareBottomDialog.OnShareClickListener() {
            @Override
            public void onWeChatClick() {
                // Each platform records its event before sharing, and only when trackTitle is
                // non-empty.
                track(trackTitle, "微信");
                // WeChat friends go through shareWechat so that a stored mini-program payload
                // applies; the other platforms call ShareUtil directly.
                shareWechat(title, desc, url, imgUrl);
            }

            @Override
            public void onQQClick() {
                track(trackTitle, "QQ");
                mShareUtil.shareQQ(title, desc, url, imgUrl);
            }

            @Override
            public void onQQzoneClick() {
                track(trackTitle, "QQ空间");
                mShareUtil.shareQzone(title, desc, url, imgUrl);
            }

            @Override
            public void onMomentClick() {
                track(trackTitle, "朋友圈");
                mShareUtil.shareMonment(title, desc, url, imgUrl);
            }
        });
        dialog.setSystemListener(new ShareBottomDialog.OnShareImgClickListener() {
            @Override
            public void onQSystemClick() {
                // With a null callback this option does nothing.
                if (callback != null) {
                    callback.onGeneralCallback(SHARE_TO_SYSTEM_IMAGE, 0, null);
                }
            }
        });
        dialog.show();
    }

    /** 微信好友: 有分享图时分享图片, 否则分享链接 */
    public void shareWXImage(String title, String desc, String url, String imgUrl, String wxImgUrl) {
        if (TextUtils.isEmpty(wxImgUrl)) {
            // An empty or null wxImgUrl falls back to the link share, which also honours a stored
            // mini-program payload.
            shareWechat(title, desc, url, imgUrl);
        } else {
            mShareUtil.shareWXImage(new UMImage(mActivity, wxImgUrl));
        }
    }

    /** 朋友圈: 有分享图时分享图片, 否则分享链接 */
    public void shareWXCirCleImage(String title, String desc, String url, String imgUrl, String wxImgUrl) {
        if (TextUtils.isEmpty(wxImgUrl)) {
            // An empty or null wxImgUrl falls back to a Moments link share.
            mShareUtil.shareMonment(title, desc, url, imgUrl);
        } else {
            mShareUtil.shareWXCircleImage(new UMImage(mActivity, wxImgUrl));
        }
    }

    public void setMiniProgramInfo(JSONObject jsonObject, WebView webView) {
        // Replaces any earlier payload; passing null returns WeChat friend shares to plain links.
        mMiniProgramInfo = jsonObject;
    }

    /** 微信好友: 有小程序数据时分享小程序 (键名同 BaseShareDialogUtils 的 H5 小程序分享), 否则分享链接 */
    private void shareWechat(String title, String desc, String url, String imgUrl) {
        if (mMiniProgramInfo == null) {
            mShareUtil.shareWechat(title, desc, url, imgUrl);
            return;
        }
        // Each display field falls back to the link's own url, image, title or description when
        // its key is missing; for example, without "miniProgMsgTitle" the card keeps title.
        UMMin umMin = new UMMin(mMiniProgramInfo.optString("miniProgWebPageUrl", url));
        umMin.setThumb(new UMImage(mActivity, mMiniProgramInfo.optString("miniProgShareImage", imgUrl)));
        umMin.setTitle(mMiniProgramInfo.optString("miniProgMsgTitle", title));
        umMin.setDescription(mMiniProgramInfo.optString("miniProgMsgDesc", desc));
        // optString without a default gives "" for a missing page path or original id.
        umMin.setPath(mMiniProgramInfo.optString("miniProgPage"));
        umMin.setUserName(mMiniProgramInfo.optString("miniProgOriginalId"));
        // This share uses com.fenrivo.utils.ShareUtil, a class separate from mShareUtil, built
        // here with only the activity and not the constructor's status listener.
        new com.fenrivo.utils.ShareUtil(mActivity).shareWxMiniProg(umMin);
    }

    private void track(String trackTitle, String shareTo) {
        if (!TextUtils.isEmpty(trackTitle)) {
            SensorsEvent.shareEvent(mActivity, "分享", shareTo, trackTitle);
        }
    }
}
