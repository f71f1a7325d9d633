package com.fenrivo.zalnevo.searchlist.utils;

import android.app.Activity;
import android.widget.Toast;

import com.fenrivo.zalnevo.searchlist.R;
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
     * Used for toasts, string lookups and every ShareAction. It must be an Activity that is still
     * alive when the share callback fires.
     */
    private Activity mContext;

    /**
     * Null when built with the one-argument constructor, so every call on it is null-checked.
     */
    private ShareStatusListener mListener;

    public ShareUtil(Activity activity) {
        this.mContext = activity;
    }

    public ShareUtil(Activity activity, ShareStatusListener listener) {
        this(activity);

        mListener = listener;
    }

    /**
     * 分享监听
     */
    protected UMShareListener mShareListener = new UMShareListener() {

        // The success toast is shown first, then mListener is told.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyToast.makeText(mContext, R.string.share_success, Toast.LENGTH_SHORT).show();
            if (mListener != null) {
                mListener.onSuccess();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // getMessage() can be null, so it is checked before contains(). A message containing
            // "2008" gets the share_no_app text, and any other error gets share_error.
            if (t.getMessage() != null && t.getMessage().contains("2008")) {//未安装该应用（2008）
                MyToast.showToast(mContext, mContext.getString(R.string.share_no_app), Toast.LENGTH_SHORT);
            } else {
                MyToast.showToast(mContext, mContext.getString(R.string.share_error), Toast.LENGTH_SHORT);
            }
            // onFail is called for both kinds of error.
            if (mListener != null) {
                mListener.onFail();
            }
        }

        // Cancelling shows no toast and calls neither onSuccess nor onFail. A listener must not
        // wait for either of them after a cancel.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

    /*
     * 分享回调
     */
    public interface ShareStatusListener {

        /**
         * Called after a successful share result. onFail is called only after an error, and
         * neither is called on cancel.
         */
        void onSuccess();

        void onFail();
    }

    /**
     * 分享 QQ (Url 分享)
     *
     * @param title       标题
     * @param description 描述
     * @param targetUrl   分享的目标地址
     * @param thumbUrl    缩略图网络图片地址
     */
    public void shareQQ(String title, String description, String targetUrl, String thumbUrl) {
        // The String overload builds the thumbnail from a network image address and the int
        // overload from a local drawable resource. Both end in the UMImage overload.
        shareQQ(title, description, targetUrl, new UMImage(mContext, thumbUrl));
    }

    /**
     * 分享 QQ (Url 分享)
     *
     * @param title       标题
     * @param description 描述
     * @param targetUrl   分享的目标地址
     * @param drawableRes 缩略图本地资源地址
     */
    public void shareQQ(String title, String description, String targetUrl, int drawableRes) {
        shareQQ(title, description, targetUrl, new UMImage(mContext, drawableRes));
    }

    /**
     * 分享 QQ (Url 分享)
     *
     * @param title       标题
     * @param description 描述
     * @param targetUrl   分享的目标地址
     * @param thumbImage  缩略图
     */
    public void shareQQ(String title, String description, String targetUrl, UMImage thumbImage) {
        // Title, thumbnail and description all go on the same UMWeb link card. Only the platform
        // differs between shareQQ, shareQzone, shareWechat and shareMonment.
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);//标题
        web.setThumb(thumbImage);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(mContext)
                .setPlatform(SHARE_MEDIA.QQ)//传入平台
                .setCallback(mShareListener)//设置分享监听器
                .withMedia(web)
                .share();
    }


    /**
     * 分享 Qzone (Url 分享)
     *
     * @param title       标题
     * @param description 描述
     * @param targetUrl   分享的目标地址
     * @param thumbUrl    缩略图地址
     */
    public void shareQzone(String title, String description, String targetUrl, String thumbUrl) {
        shareQzone(title, description, targetUrl, new UMImage(mContext, thumbUrl));
    }

    /**
     * 分享 Qzone (Url 分享)
     *
     * @param title       标题
     * @param description 描述
     * @param targetUrl   分享的目标地址
     * @param drawableRes 缩略图本地资源
     */
    public void shareQzone(String title, String description, String targetUrl, int drawableRes) {
        shareQzone(title, description, targetUrl, new UMImage(mContext, drawableRes));
    }

    /**
     * 分享 Qzone (Url 分享)
     *
     * @param title       标题
     * @param description 描述
     * @param targetUrl   分享的目标地址
     * @param thumbImage  缩略图
     */
    public void shareQzone(String title, String description, String targetUrl, UMImage thumbImage) {
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);//标题
        web.setThumb(thumbImage);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(mContext)
                .setPlatform(SHARE_MEDIA.QZONE)//传入平台
                .setCallback(mShareListener)//设置分享监听器
                .withMedia(web)
                .share();
    }


    /**
     * 分享微信 (URL 分享)
     *
     * @param title       标题
     * @param description 描述
     * @param targetUrl   分享的目标地址
     * @param thumbUrl    缩略图网络图片地址
     */
    public void shareWechat(String title, String description, String targetUrl, String thumbUrl) {
        shareWechat(title, description, targetUrl, new UMImage(mContext, thumbUrl));
    }

    /**
     * 分享微信 (URL 分享)
     *
     * @param title       标题
     * @param description 描述
     * @param targetUrl   分享的目标地址
     * @param drawableRes 缩略图本地资源
     */
    public void shareWechat(String title, String description, String targetUrl, int drawableRes) {
        shareWechat(title, description, targetUrl, new UMImage(mContext, drawableRes));
    }

    /**
     * 分享微信 (URL 分享)
     *
     * @param title       标题
     * @param description 描述
     * @param targetUrl   分享的目标地址
     * @param thumbImage  缩略图
     */
    public void shareWechat(String title, String description, String targetUrl, UMImage thumbImage) {
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);//标题
        web.setThumb(thumbImage);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(mContext)
                .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .setCallback(mShareListener)//设置分享监听器
                .withMedia(web)
                .share();

    }

    /**
     * 分享朋友圈 (URL 分享)
     *
     * @param title       标题
     * @param description 描述
     * @param targetUrl   分享的目标地址
     * @param thumbUrl    缩略图网络图片地址
     */
    public void shareMonment(String title, String description, String targetUrl, String thumbUrl) {
        shareMonment(title, description, targetUrl, new UMImage(mContext, thumbUrl));
    }

    /**
     * 分享朋友圈 (URL 分享)
     *
     * @param title       标题
     * @param description 描述
     * @param targetUrl   分享的目标地址
     * @param drawableRes 缩略图本地资源
     */
    public void shareMonment(String title, String description, String targetUrl, int drawableRes) {
        shareMonment(title, description, targetUrl, new UMImage(mContext, drawableRes));
    }

    /**
     * 分享朋友圈 (URL 分享)
     *
     * @param title       标题
     * @param description 描述
     * @param targetUrl   分享的目标地址
     * @param thumbImage  缩略图
     */
    public void shareMonment(String title, String description, String targetUrl, UMImage thumbImage) {
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);//标题
        web.setThumb(thumbImage);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(mContext)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                .setCallback(mShareListener)//设置分享监听器
                .withMedia(web)
                .share();

    }


    /**
     * 分享微信图片
     *
     * @param image {@link UMImage}
     */
    public void shareWXImage(UMImage image) {
        // A null image returns silently, with no toast and no listener call.
        if (image == null) {
            return;
        }

        // A NullPointerException thrown while sharing is passed to mShareListener.onError, so the
        // caller gets the error toast and onFail for it.
        try {
            new ShareAction(mContext).withMedia(image)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(mShareListener)
                    .share();
        } catch (NullPointerException e) {
            mShareListener.onError(SHARE_MEDIA.WEIXIN, e);
        }
    }

    /**
     * 分享微信朋友圈 图片
     *
     * @param image {@link UMImage}
     */
    public void shareWXCircleImage(UMImage image) {
        // Same null handling as shareWXImage, but the image is posted to WEIXIN_CIRCLE.
        if (image == null) {
            return;
        }
        try {

            new ShareAction(mContext).withMedia(image)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(mShareListener)
                    .share();

        } catch (NullPointerException e) {
            mShareListener.onError(SHARE_MEDIA.WEIXIN_CIRCLE, e);
        }
    }
}
