/*
 * Wraps the share SDK's ShareAction for QQ, Qzone, WeChat friends and WeChat Moments. Each method
 * builds either a web card (a UMWeb with title, description and thumbnail) or an image. It then
 * attaches the shared mShareListener and starts the share from the Activity given to the
 * constructor. On success or error, the listener switches to the UI thread, shows a toast and then
 * notifies the optional ShareStatusListener; cancel and start are ignored.
 */
package fenrivo.share;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享工具类
 */
public class ShareUtil {

    /**
     * Used to build the media, to create each ShareAction and to post callbacks to the UI thread,
     * so it has to be an Activity.
     */
    private Activity mContext;
    /**
     * Optional; it is null when the one-argument constructor is used, and then only the toasts
     * appear.
     */
    private ShareStatusListener mListener;

    public ShareUtil(Activity mContext) {
        this.mContext = mContext;
    }

    public ShareUtil(Activity mContext, ShareStatusListener mShareStatusListener) {
        this(mContext);
        this.mListener = mShareStatusListener;

    }

    /**
     * 分享到qq
     *
     * @param title   标题
     * @param content 内容描述
     * @param url     分享的链接
     * @param icon    图标
     */
    public void shareQQ(String title, String content, String url, int icon) {
        // QQ link share whose thumbnail comes from a drawable resource id; the overloads below
        // differ only in thumbnail source or platform.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);//标题
        umWeb.setThumb(new UMImage(mContext, icon));  //缩略图
        umWeb.setDescription(content);//描述

        new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ)
                .setCallback(mShareListener)
                .withMedia(umWeb)
                .share();
    }

    /**
     * 分享到qq
     *
     * @param title   标题
     * @param content 内容描述
     * @param url     分享的链接
     * @param iconUrl 图片链接
     */
    public void shareQQ(String title, String content, String url, String iconUrl) {
        // Same as the resource-id overload, except that the thumbnail is loaded from an image URL.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);//标题
        umWeb.setThumb(new UMImage(mContext,iconUrl));  //缩略图
        umWeb.setDescription(content);//描述

        new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ)
                .setCallback(mShareListener)
                .withMedia(umWeb)
                .share();

    }

    /**
     * 分享到qqzone
     *
     * @param title   标题
     * @param content 内容描述
     * @param url     分享的链接
     * @param icon    图标
     */
    public void shareQzone(String title, String content, String url, int icon) {
        // Qzone version of the resource-id share.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);//标题
        umWeb.setThumb(new UMImage(mContext, icon));  //缩略图
        umWeb.setDescription(content);//描述
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .withMedia(umWeb)
                .share();
    }


    /**
     * 分享到qqzone
     *
     * @param title   标题
     * @param content 内容描述
     * @param url     分享的链接
     * @param iconUrl 图片链接
     */
    public void shareQzone(String title, String content, String url, String iconUrl) {
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);//标题

        umWeb.setThumb(new UMImage(mContext,iconUrl));  //缩略图
        umWeb.setDescription(content);//描述
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .withMedia(umWeb)
                .share();

    }


    /**
     * 分享图片到微信好友
     *
     * @param content 内容描述
     * @param path    图片路径
     */
    public void shareWechatImage(String path, String content) {

        // Image built from the given path; the text is sent alongside it through withText.
        UMImage umImage = new UMImage(mContext, path);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        // The second assignment replaces the first, so QUALITY is the compression that takes
        // effect.
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                .withText(content)
                .setCallback(mShareListener)
                .withMedia(umImage)
                .share();
    }

    /**
     * 分享链接到微信好友
     *
     * @param title   标题
     * @param content 内容描述
     * @param url     分享的链接
     * @param iconUrl 图片链接
     */
    public void shareWechat(String title, String content, String url, String iconUrl) {
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);//标题
        // Unlike the QQ and Qzone methods, an empty or null iconUrl here leaves the card without a
        // thumbnail instead of building an image from it.
        if (!TextUtils.isEmpty(iconUrl)) {
            umWeb.setThumb(new UMImage(mContext, iconUrl));  //缩略图
        }

        umWeb.setDescription(content);//描述
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mShareListener)
                .withMedia(umWeb)
                .share();

    }


    /**
     * 分享图片到微信朋友圈
     *
     * @param content 内容描述
     * @param path    图片路径
     */
    public void shareMonmentImage(String path, String content) {
        // Same as shareWechatImage but sent to Moments; here too QUALITY is the compression that
        // takes effect.
        UMImage umImage = new UMImage(mContext, path);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(content)
                .setCallback(mShareListener)
                .withMedia(umImage)
                .share();
    }

    /**
     * 分享链接到朋友圈
     *
     * @param title   标题
     * @param content 内容描述
     * @param url     分享的链接
     * @param iconUrl 图片链接
     */
    public void shareMonment(String title, String content, String url, String iconUrl) {
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);//标题
        if (!TextUtils.isEmpty(iconUrl)) {
            umWeb.setThumb(new UMImage(mContext, iconUrl));  //缩略图
        }
        umWeb.setDescription(content);//描述
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(mShareListener)
                .withMedia(umWeb)
                .share();
    }

    /**
     * 分享图片到微信好友
     *
     * @param umImage 图片
     */
    public void shareWXImage(UMImage umImage) {

        // Takes an image built by the caller, so its source and compression are the caller's
        // choice.
        new ShareAction(mContext).withMedia(umImage)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * 分享图片到微信朋友圈
     *
     * @param umImage 图片
     */
    public void shareWXCircleImage(UMImage umImage) {

        new ShareAction(mContext).withMedia(umImage)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * One listener instance serves every share method of this object; it is protected, so a
     * subclass can read or replace it.
     */
    protected UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onResult(final SHARE_MEDIA platform) {

            // The toast and the listener call are posted through runOnUiThread, so they run on the
            // main thread whichever thread delivers the callback.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                    if (mListener != null) {
                        mListener.onSuccess(platform);
                    }
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, final Throwable t) {

            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String msg = t.getMessage();
                    // An error message containing "2008" shows the not-installed toast, and any
                    // other error shows the generic failure toast; in both cases onFail is called
                    // afterwards.
                    if (msg.contains("2008")) {
                        Toast.makeText(mContext, "未安装该应用", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    if (mListener != null) {
                        mListener.onFail();
                    }

                }
            });

        }

        // Cancelling gives no toast and no listener call, so ShareStatusListener hears only about
        // success and failure.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }


        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };


    /**
     * Reports the share outcome to callers: onSuccess receives the platform that was shared to,
     * and onFail carries no details.
     */
    public interface ShareStatusListener {

        void onSuccess(SHARE_MEDIA share_media);

        void onFail();

    }


}
