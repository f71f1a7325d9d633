/*
 * Shares web links, images and mini-program cards from an Activity to QQ, Qzone, WeChat chats and
 * WeChat Moments, using the Umeng share SDK and the WeChat open SDK. Most methods build a UMWeb,
 * UMImage or UMMin and pass it to a ShareAction that carries the shared mShareListener. That
 * listener shows a toast on the UI thread and then tells the optional ShareStatusListener.
 * shareWeXinMin instead sends its request straight through IWXAPI, so neither listener hears about
 * it. The static helpers turn bitmaps into byte arrays under a size cap for thumbnails.
 */
package com.fenrivo.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenrivo.cehomemodel.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;

public class ShareUtil {
    /**
     * Created in the constructor. onResult and onError show a toast and call mListener. onCancel
     * and onStart do nothing, so a cancelled share reaches neither onSuccess nor onFail.
     */
    protected UMShareListener mShareListener;

    private Activity mContext;

    public ShareUtil(Activity context) {
        // The listener is built before mContext is assigned. This works because its callbacks read
        // mContext only when a share finishes.
        this.mShareListener = new UMShareListener() {

            @Override
            public void onResult(final SHARE_MEDIA platform) {
                // The toast and mListener run through runOnUiThread, so they execute on the main
                // thread whatever thread delivers the result.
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
                        // error code 2008: the target app is not installed
                        if (t.getMessage() != null && t.getMessage().contains("2008")) {
                            BbsToast.showToast(mContext, "未安装该应用");
                        } else {
                            BbsToast.showToast(mContext, "分享失败");
                        }
                        if (mListener != null) {
                            mListener.onFail();
                        }
                    }
                });

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        };
        this.mContext = context;
    }


    /**
     * Stays null with the one-argument constructor, so only the toasts appear.
     */
    private ShareStatusListener mListener;

    /**
     * 设置回调
     *
     * @param context
     * @param listener
     */
    public ShareUtil(Activity context, ShareStatusListener listener) {
        // Delegating first sets up mShareListener and mContext, then the status listener is
        // attached.
        this(context);
        this.mListener = listener;
    }

    public interface ShareStatusListener {

        void onSuccess(SHARE_MEDIA shareMedia);

        void onFail();
    }


    ByteArrayOutputStream output = null;

    /**
     * 分享到QQ
     *
     * @param t      标题
     * @param desc   内容
     * @param url    所打开的内容
     * @param resImg 所展示的图片
     */
    public void shareQQ(String t, String desc, String url, int resImg) {
        // resImg is a drawable resource id that becomes the link's thumbnail.
        UMWeb web = new UMWeb(url);
        web.setTitle(t);//标题
        web.setThumb(new UMImage(mContext, resImg));  //缩略图
        web.setDescription(desc);//描述
        new ShareAction(mContext)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(mShareListener)
                .withMedia(web)
                .share();
    }

    /**
     * QQ link share with the thumbnail given as an image URL or path string. On Android M and
     * above, the share is built only inside the storage-permission callback, which ignores its
     * requestCode and permissionCode arguments. Below M it runs at once.
     */
    public void shareQQ(String t, String desc, String url, String imgUrl) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BbsPermissionUtil.storagePermission(mContext, new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int requestCode, int permissionCode, Object obj) {
                    UMWeb web = new UMWeb(url);
                    web.setTitle(t);//标题
                    web.setThumb(new UMImage(mContext, imgUrl));  //缩略图
                    web.setDescription(desc);//描述
                    new ShareAction(mContext)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(mShareListener)
                            .withMedia(web)
                            .share();
                }
            });
        } else {
            UMWeb web = new UMWeb(url);
            web.setTitle(t);//标题
            web.setThumb(new UMImage(mContext, imgUrl));  //缩略图
            web.setDescription(desc);//描述
            new ShareAction(mContext)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(mShareListener)
                    .withMedia(web)
                    .share();
        }
    }

    /**
     * 分享到QQ空间
     *
     * @param t      标题
     * @param desc   内容
     * @param url    所打开的内容
     * @param resImg 所展示的图片
     */
    public void shareQzone(String t, String desc, String url, int resImg) {
        // Same as the resource-id shareQQ, but the target is Qzone.
        UMWeb web = new UMWeb(url);
        web.setTitle(t);//标题
        web.setThumb(new UMImage(mContext, resImg));  //缩略图
        web.setDescription(desc);//描述
        new ShareAction(mContext)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .withMedia(web)
                .share();
    }

    /**
     * Qzone counterpart of the string-image shareQQ. On M and above it waits for the
     * storage-permission callback; below M it shares directly.
     */
    public void shareQzone(String t, String desc, String url, String imgUrl) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BbsPermissionUtil.storagePermission(mContext, new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int requestCode, int permissionCode, Object obj) {
                    UMWeb web = new UMWeb(url);
                    web.setTitle(t);//标题
                    web.setThumb(new UMImage(mContext, imgUrl));  //缩略图
                    web.setDescription(desc);//描述
                    new ShareAction(mContext)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(mShareListener)
                            .withMedia(web)
                            .share();
                }
            });
        } else {
            UMWeb web = new UMWeb(url);
            web.setTitle(t);//标题
            web.setThumb(new UMImage(mContext, imgUrl));  //缩略图
            web.setDescription(desc);//描述
            new ShareAction(mContext)
                    .setPlatform(SHARE_MEDIA.QZONE)
                    .setCallback(mShareListener)
                    .withMedia(web)
                    .share();
        }

    }

    /**
     * 大图列表分享切图
     *
     * @param url
     * @param title
     */
    public void shareWechatImage(String url, String title) {
        // Sends the image itself to a WeChat chat, with title passed as accompanying text.
        UMImage imagelocal = new UMImage(mContext, url);
        imagelocal.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        // This assignment overrides the SCALE one above, so QUALITY compression is what takes
        // effect.
        imagelocal.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                .withText(title)
                .setCallback(mShareListener)
                .withMedia(imagelocal)
                .share();
    }

    /**
     * 微信好友分享
     *
     * @param title   分享的标题
     * @param big     分享的内容
     * @param url     分享的url
     * @param imgPath
     */
    public void shareWechat(String title, String big, String url, String imgPath) {
        // A thumbnail is added only for a non-empty imgPath; with null or an empty path the link
        // is shared without one.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        if (!TextUtils.isEmpty(imgPath)) {
            web.setThumb(new UMImage(mContext, imgPath));  //缩略图
        }
        web.setDescription(big);//描述
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mShareListener)
                .withMedia(web)
                .share();
    }

    /**
     * 大图列表分享到朋友圈
     *
     * @param url
     * @param title
     */
    public void shareMonmentImage(String url, String title) {
        // Moments counterpart of shareWechatImage: same image and text, sent to WEIXIN_CIRCLE;
        // QUALITY again wins over SCALE.
        UMImage imagelocal = new UMImage(mContext, url);
        imagelocal.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        imagelocal.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(title)
                .setCallback(mShareListener)
                .withMedia(imagelocal)
                .share();
    }

    /**
     * 分享链接到朋友圈
     *
     * @param title       标题，为空时使用描述
     * @param description 描述
     * @param shareUrl    要跳转的链接
     * @param imageUrl    缩略图
     */
    public void shareMonment(String title, String description, String shareUrl, String imageUrl) {
        UMWeb web = new UMWeb(shareUrl);
        // With an empty or null title, the description serves as both title and description.
        // Example: title null and description "hi" gives a card titled "hi".
        if (TextUtils.isEmpty(title)) {
            web.setTitle(description);//标题
        } else {
            web.setTitle(title);//标题
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(mContext, imageUrl));
        }
        web.setDescription(description);//描述
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(mShareListener)
                .withMedia(web)
                .share();
    }

    /**
     * @param bitmap
     */
    public void shareWXImage(Bitmap bitmap) {
        // The same bitmap is used as both the shared image and its thumbnail, and QUALITY
        // compression is the one that stays set.
        UMImage image1 = new UMImage(mContext, bitmap);
        image1.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image1.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享

        image1.setThumb(new UMImage(mContext, bitmap));

        new ShareAction(mContext)
                .withMedia(image1)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * @param um
     */
    public void shareWXCircleImage(UMImage um) {
        // The caller prepares the UMImage, including any compression style or thumbnail.
        new ShareAction(mContext).withMedia(um)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * Builds a WeChat mini-program card and sends it to a chat (WXSceneSession) through IWXAPI
     * rather than ShareAction, so mShareListener and mListener are not called. path is the
     * fallback web page for clients that cannot open the card, mBPId is the mini-program's user
     * name, and routePath is the page inside it.
     */
    public void shareWeXinMin(String path, Bitmap imgurl, String title, String content, String routePath, String mBPId) {
        final IWXAPI msgApi;

        msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");

        //初始化一个 WXMiniProgramObject，填充相应的参数
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = path;//兼容低版本的网页链接
        miniProgram.miniprogramType = 0; // 正式版:0，测试版:1，体验版:2
        miniProgram.userName = mBPId;     // 小程序原始id
        miniProgram.path = routePath;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = content;
        Bitmap bmp;
        // With no bitmap supplied, the app icon resource is decoded and used as the thumbnail.
        if (imgurl != null) {
            bmp = imgurl;
        } else {
            bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.fenrivo_icon);
        }
        // getBitmapSize returns bytes and /1024 gives KB, so only bitmaps over 20000 KB take the
        // scaled path. Example: a 3000 x 2000 ARGB_8888 bitmap is 24,000,000 bytes, or 23437 KB,
        // so it is scaled to 290 x 240 and saved as JPEG at quality 100. A 500 x 400 bitmap
        // (800,000 bytes, 781 KB) goes to bmpToByteArray instead.
        if (getBitmapSize(bmp) / 1024 > 20000) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 290, 240, true);
            // The source is recycled once the scaled copy exists, even when it is the caller's
            // imgurl, so the caller must not draw that bitmap afterwards.
            bmp.recycle();

            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            msg.thumbData = stream.toByteArray();
        } else {
            // needRecycle true recycles bmp here as well, whether it came from the caller or from
            // the decoded icon.
            msg.thumbData = bmpToByteArray(bmp, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        msgApi.sendReq(req);
    }



    /**
     * Goes through ShareAction to WeChat, so unlike shareWeXinMin its result reaches
     * mShareListener.
     */
    public void shareWxMiniProg(UMMin umMin) {
        new ShareAction(mContext).withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * 将Bitmap转换成Byte数组
     *
     * @param bmp
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        // Encodes to lossless PNG first and keeps it if it is at most 100 KB. Otherwise it
        // re-encodes as JPEG at quality 95, 90, 85 and so on. The size is checked at the top of
        // each pass, so the loop exits after the quality-5 attempt without a final check, and that
        // result can still exceed 100 KB. Example: a 300 KB PNG whose JPEG at 95 is 80 KB stops
        // after one JPEG pass and returns those 80 KB.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        int quality = 95;
        while (true) {
            // Integer division floors the size, so up to 103,423 bytes (100 x 1024 + 1023) still
            // counts as 100 and passes.
            if (output.toByteArray().length / 1024 <= 100) {
                break;
            }
            // reset discards the previous encoding so each pass holds only the newest attempt.
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
            if (quality <= 5) {
                break;
            }
            quality = quality - 5;
        }

        // Recycling comes after the last compress, so the encoded bytes are already in output.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将Bitmap转换成Byte数组
     *
     * @param bmp
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray2(Bitmap bmp, boolean needRecycle) {
        // Same loop as bmpToByteArray with a 10 KB cap: up to 10,239 bytes passes, and anything
        // larger steps JPEG quality down from 95 until it fits or quality reaches 5.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        int quality = 95;
        while (true) {
            if (output.toByteArray().length / 1024 <= 10) {
                break;
            }
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
            if (quality <= 5) {
                break;
            }
            quality = quality - 5;
        }

        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Byte count of the bitmap's memory. From API 19 this is getAllocationByteCount; below that it
     * is row bytes times height. shareWeXinMin compares the result against its KB threshold.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {    //API 19
            return bitmap.getAllocationByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
