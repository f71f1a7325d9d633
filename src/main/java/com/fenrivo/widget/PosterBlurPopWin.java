/*
 * Shows a post poster (title, author name, ring-framed portrait, post image and a tag cloud) in a
 * dialog whose background is a blurred screenshot of the current activity. It also lets the user
 * share a server-generated poster image to WeChat or WeChat Moments through Umeng, or download it
 * into a cache folder. Builder collects the inputs, and build() runs initBlurPopWin, which fills
 * the views, takes the screenshot and starts the SharePosterAPi request right away. The request
 * callback sets nPosterReady and WXshareImgUrl, which gate the three action buttons. If a tap
 * arrives while the URL is still empty, button_type records it and the callback replays it.
 */
package com.fenrivo.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.FileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.adapter.BbsTagPosterCloudAdapter;
import com.fenrivo.cehomemodel.api.SharePosterAPi;
import com.fenrivo.cehomemodel.utils.FastBlur;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.BbsToast;
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Instances come only from Builder.build(), which needs setTagList called first because
 * initialization reads the tag list without a null check.
 */
public class PosterBlurPopWin {
    public static final String GRAVITY_CENTER = "CENTER";//显示在页面中间
    public static final String GRAVITY_BOTTOM = "BOTTOM";//显示在底部

    private Builder builder;
    private Dialog dialog;
    private RelativeLayout pop_layout, pop_root_layout;
    private int radius;//模糊半径
    private float touchY;//down和up的时候触屏点的Y坐标
    private TextView tv_post_title, tv_post_name;
    private ImageView iv_post_portrait, iv_post;
    private BTagCloudLayout btcl_cloud_layout_post;
    /**
     * Stays 0 until an action is deferred, so a request that finishes with no pending tap triggers
     * nothing.
     */
    private int button_type = 0; //1:分享微信  2:分享朋友圈 3:保存到相册
    private Bitmap localBit;//当前页面的截屏
    private String WXshareImgUrl; //分享的海报地址
    private View poster_loading_dialog;

    /**
     * Written only by the request callback, and read by bCheckState before any action runs.
     */
    private int nPosterReady = 0;   //1:ready 0:loading -1:downfail
    private final static int SAVE_SUCCESS = 0;//保存图片成功
    private final static int SAVE_FAILURE = 1;//保存图片失败
    private final static int SAVE_BEGIN = 2;//保存图片中

    /**
     * Save and share steps post messages here from worker threads, so each message is passed to
     * runOnUiThread and the toast is shown on the UI thread. Returning false lets the Handler's
     * own handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            builder.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (msg.what) {
                        case SAVE_SUCCESS: {
                            BbsToast.showToast(builder.activity, "图片保存成功,请到相册查找");
                        }
                        break;
                        case SAVE_FAILURE: {
                            BbsToast.showToast(builder.activity, "图片保存失败,请稍后再试...");
                        }
                        break;
                        case SAVE_BEGIN: {
                            BbsToast.showToast(builder.activity, "图片保存中，请稍侯...");
                        }
                        break;
                    }
                }
            });
            return false;
        }
    });

    /**
     * Each action first passes bCheckState. If the poster URL is still empty, the loading view is
     * shown and the action code (1 WeChat, 2 Moments, 3 save) is stored for getDataFromNet to
     * replay. Otherwise the action runs at once.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_bottom_wx) {
                if (bCheckState()) {
                    if (StringUtil.isNull(WXshareImgUrl)) {
                        poster_loading_dialog.setVisibility(View.VISIBLE);
                        button_type = 1;
                    } else {
                        shareWX();
                    }
                }
            } else if (id == R.id.tv_bottom_wxcircle) {
                if (bCheckState()) {
                    if (StringUtil.isNull(WXshareImgUrl)) {
                        poster_loading_dialog.setVisibility(View.VISIBLE);
                        button_type = 2;
                    } else {
                        shareWXCirCle();
                    }
                }
            } else if (id == R.id.tv_bottom_save) {
                if (bCheckState()) {
                    if (StringUtil.isNull(WXshareImgUrl)) {
                        poster_loading_dialog.setVisibility(View.VISIBLE);
                        button_type = 3;
                    } else {
                        saveImage();
                    }
                }
            } else if (id == R.id.share_cannel) {
                dialog.dismiss();
            }
        }
    };

    /**
     * Umeng reports share results here. On error, the toast text depends only on whether the error
     * message contains the code tested below, choosing between share_no_app and share_error.
     */
    protected UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            BbsToast.showToast((Activity) builder.context, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t.getMessage().contains("2008")) {
                BbsToast.showToast((Activity) builder.context, builder.context.getString(R.string.share_no_app));
            } else {
                BbsToast.showToast((Activity) builder.context, builder.context.getString(R.string.share_error));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Stores this instance in builder.blurPopWin, so show() and dismiss() reach the same dialog
     * through the builder.
     */
    public PosterBlurPopWin(Builder builder) {
        this.builder = builder;
        builder.blurPopWin = initBlurPopWin(builder);
    }

    /**
     * show
     */
    public void show() {
        // The window attributes are read after show(), and the width is then set to the full
        // display width, so the dialog spans the screen edge to edge whatever its style default
        // is.
        builder.blurPopWin.dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = windowManager.getDefaultDisplay().getWidth();
        dialogWindow.setAttributes(lp);
    }

    /**
     * dismiss
     */
    public void dismiss() {
        if (builder != null && builder.blurPopWin != null) {
            builder.blurPopWin.dialog.dismiss();
        }
    }

    /**
     * getIerceptionScreen
     */
    private Bitmap getIerceptionScreen() {
        // Renders the decor view into its drawing cache, crops off the status bar and blurs the
        // result. For example, on a 1080×1920 display with a visible-frame top of 72, the crop
        // starts at y=72 and is 1080×1848. The crop is taken before destroyDrawingCache releases
        // the cache.
        View view = builder.activity.getWindow().getDecorView();

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // 获取状态栏高度
        Rect rect = new Rect();
        builder.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;

        // 获取屏幕长和高
        Bitmap b = Bitmap.createBitmap(bitmap, 0, statusBarHeight, builder.activity.getWindowManager().getDefaultDisplay().getWidth(), builder.activity.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);

        view.destroyDrawingCache();
        return FastBlur.fastBlur(b, radius);
    }

    /**
     * Init BlurPopWin
     */
    private PosterBlurPopWin initBlurPopWin(final Builder builder) {
        // Fails fast on a null builder, because every step below reads builder fields.
        if (builder == null) throw new NullPointerException("---> BlurPopWin ---> initBlurPopWin --->builder=null");
        View view = builder.activity.getLayoutInflater().inflate(R.layout.bbs_poster_layout, null, false);
        dialog = new Dialog(builder.context, R.style.message_dialog);
        dialog.setContentView(view);
        // Outside touches are also handled by the root layout's own touch listener below, which
        // covers the blurred area inside the dialog.
        dialog.setCanceledOnTouchOutside(true);

        pop_layout = (RelativeLayout) view.findViewById(R.id.bbs_rule_pop_rl);
        pop_root_layout = (RelativeLayout) view.findViewById(R.id.bbs_rule_root_rl);
        tv_post_name = (TextView) view.findViewById(R.id.tv_post_name);
        tv_post_title = (TextView) view.findViewById(R.id.tv_post_title);
        iv_post_portrait = (ImageView) view.findViewById(R.id.iv_post_portrait);
        btcl_cloud_layout_post = (BTagCloudLayout) view.findViewById(R.id.btcl_cloud_layout_post);
        iv_post = (ImageView) view.findViewById(R.id.iv_post);
        poster_loading_dialog = view.findViewById(R.id.poster_loading_dialog);
        view.findViewById(R.id.tv_bottom_wx).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.tv_bottom_wxcircle).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.share_cannel).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.tv_bottom_save).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.ll_action).setVisibility(View.VISIBLE);

        if (builder.title != null) tv_post_title.setText(builder.title);
        // A radius of 0 (the Builder default when setRadius is never called) becomes 5, so the
        // blur always uses a positive radius.
        if (builder.radius != 0) {
            radius = builder.radius; // 模糊度
        } else {
            radius = 5;
        }

        if (builder.name != null) tv_post_name.setText(builder.name);

        // Loads the portrait with a centre crop and a 3-wide white ring, using the default avatar
        // both while loading and on failure.
        Glide.with(builder.context)
                .load(builder.portrait)
                .apply(new RequestOptions()
                        .placeholder(ContextCompat.getDrawable(builder.context, R.mipmap.icon_avatar_default))
                        .error(ContextCompat.getDrawable(builder.context, R.mipmap.icon_avatar_default))
                        .centerCrop()
                        .transform(new GlideCircleRingTransform(3, ContextCompat.getColor(builder.context, R.color.white)))
                )
                .into(iv_post_portrait);

        Glide.with(builder.context)
                .load(builder.imgpath)
                .apply(new RequestOptions()
                        .placeholder(ContextCompat.getDrawable(builder.context, R.mipmap.icon_post_default))
                        .error(ContextCompat.getDrawable(builder.context, R.mipmap.icon_post_default))
                        .centerCrop())
                .into(iv_post);

        // Hides the tag cloud when the list is empty. A null list is not accepted here.
        if (builder.mList.isEmpty()) {
            btcl_cloud_layout_post.setVisibility(View.GONE);
        } else {
            btcl_cloud_layout_post.setVisibility(View.VISIBLE);

            btcl_cloud_layout_post.setLineSpacing(20);      //上下行间距
            btcl_cloud_layout_post.setTagSpacing(30);       //左右间距

            BbsTagPosterCloudAdapter mAdapter = new BbsTagPosterCloudAdapter(builder.context, builder.mList);
            btcl_cloud_layout_post.setAdapter(mAdapter);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Any value other than GRAVITY_CENTER pins the card to the bottom. Builder only ever
        // stores the two constants.
        if (builder.showAtLocationType.equals(GRAVITY_CENTER)) {
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        }
        pop_layout.setLayoutParams(params);

        // The screenshot is taken once per instance and reused as the background.
        if (localBit == null) localBit = getIerceptionScreen();
        pop_root_layout.setBackground(new BitmapDrawable(localBit));
        // Dismissal is decided by where the finger went down, not where it was lifted. With
        // pop_layout spanning y 600–1300, a press at y=400 closes a centred dialog. In bottom mode
        // only presses above the top close it. Returning true consumes every event on the root
        // layout.
        pop_root_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (builder.showAtLocationType.equals(GRAVITY_CENTER)) {
                            if (touchY < pop_layout.getTop() || touchY > pop_layout.getBottom())
                                dialog.dismiss();
                        } else if (builder.showAtLocationType.equals(GRAVITY_BOTTOM)) {
                            if (touchY < pop_layout.getTop())
                                dialog.dismiss();
                        }
                        break;
                }
                return true;
            }
        });

        // Starts the poster request while the dialog is being built, so the image URL may already
        // be known by the time the user taps an action.
        getDataFromNet();


        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card itself forwards clicks to the caller's PopupCallback when one was set.
                if (builder.popupCallback != null) builder.popupCallback.onClick(PosterBlurPopWin.this);
            }
        });

        return this;
    }


    /**
     * Maps the request state to a go/no-go decision. While loading (0) it shows the "saving,
     * please wait" toast. After a failure (-1) it shows the failure toast. Only state 1 lets the
     * action proceed.
     */
    private boolean bCheckState() {
        if (nPosterReady == 0) {
            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
            return false;
        } else if (nPosterReady == -1) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return false;
        }else {
            return true;
        }
    }

    private void saveImage() {

        // On API 23 and above, the storage permission flow runs first and the download starts
        // inside its callback. On older versions the download starts immediately. In both paths
        // the blocking network fetch runs off the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            BbsPermissionUtil.storagePermission(builder.activity, new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int code, int status, Object data) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                            Bitmap handleBit = returnBitMap(WXshareImgUrl);
                            saveImageToPhotos(builder.context, handleBit);
                        }
                    }).start();
                }
            });
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                    Bitmap handleBit = returnBitMap(WXshareImgUrl);
                    saveImageToPhotos(builder.context, handleBit);
                }
            }).start();
        }
    }

    private void shareWXCirCle() {
        // Builds the Umeng image from the poster URL, and the share is sent with empty text. The
        // dialog is dismissed as soon as the share action is launched, not when it completes.
        UMImage image = new UMImage(builder.context, WXshareImgUrl);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        new ShareAction((Activity) builder.context)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("")
                .setCallback(mShareListener)
                .withMedia(image)
                .share();
        dialog.dismiss();
    }

    private void shareWX() {
        // Same flow as shareWXCirCle except for the WEIXIN platform target.
        UMImage image = new UMImage(builder.context, WXshareImgUrl);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        new ShareAction((Activity) builder.context)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withText("")
                .setCallback(mShareListener)
                .withMedia(image)
                .share();
        dialog.dismiss();
    }

    /**
     * 保存图片到手机
     *
     * @param context
     * @param bitmap
     */
    private void saveImageToPhotos(Context context, Bitmap bitmap) {
        // 图片下载失败
        if (bitmap == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        File file;
        String path = "quavelia";
        // The subfolder name is resolved through FileUtils' cache folder, and mkdir creates only
        // the last level, so the parent must already exist.
        File dir = FileUtils.getCacheFolderFile(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Names the file after the current millisecond count, so repeated saves produce distinct
        // files such as 1234567890.jpg.
        String timeStamp = System.currentTimeMillis() + ".jpg";
        file = new File(dir, timeStamp);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100. A false result from compress is turned into an IOException so
            // it shares the failure path below.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } finally {
            // Guarantees the stream is closed on the failure paths, which return early.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String[] paths = new String[]{FileUtils.getCacheFolderStr(""), file.getAbsolutePath()};
        // Asks the media scanner to index both the cache folder and the new file so the gallery
        // can list it.
        MediaScannerConnection.scanFile(context, paths, null, null);
        // The success toast and the dismissal wait 3000 ms on another thread after the scan
        // request is issued.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
                dialog.dismiss();
            }
        }).start();
    }

    private void getDataFromNet() {
        // Joins the tags with commas: ["a","b","c"] builds ",a,b,c", then substring(1) drops the
        // leading comma to give "a,b,c". An empty list sends "".
        String tagstring = "";
        if (!StringUtil.isEmpty(builder.mList)) {
            for (int i = 0; i < builder.mList.size(); i++) {
                tagstring += "," + builder.mList.get(i);
            }
            tagstring = tagstring.substring(1);
        }

        SharePosterAPi request = new SharePosterAPi(builder.name, builder.portrait, builder.title, builder.imgpath, tagstring, builder.tid, builder.summary);
        FenrivoRequestClient.execute(request,
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoResponse) {
                        // Hides the loading view shown by a deferred tap, whatever the outcome.
                        if (poster_loading_dialog.getVisibility() == View.VISIBLE)
                            poster_loading_dialog.setVisibility(View.GONE);
                        // Status 0 means success. The URL must also be non-empty, otherwise the
                        // state becomes -1 and later taps get the failure toast.
                        if (fenrivoResponse.mStatus == 0) {
                            nPosterReady = 1;
                            final SharePosterAPi.SharePosterAPiReponse reponse = (SharePosterAPi.SharePosterAPiReponse) fenrivoResponse;
                            WXshareImgUrl = reponse.shareImgUrl;
                            if (!StringUtil.isNull(WXshareImgUrl)) {
                                // Replays the action tapped while the URL was missing: 1 shares to
                                // WeChat, 2 to Moments, 3 saves, and 0 does nothing.
                                switch (button_type) {
                                    case 0:
                                        break;
                                    case 1:
                                        shareWX();
                                        break;
                                    case 2:
                                        shareWXCirCle();
                                        break;
                                    case 3:
                                        saveImage();
                                        break;
                                }
                            } else {
                                nPosterReady = -1;
                            }

                        } else {
                            // Any non-zero status marks the poster as failed and shows the
                            // server's message.
                            nPosterReady = -1;
                            Toast.makeText(builder.context, fenrivoResponse.mMsg, Toast.LENGTH_SHORT).show();
                        }

                    }

                });

    }

    /**
     * Downloads and decodes an image synchronously, so it must run off the main thread. It returns
     * null on a malformed URL, an I/O error or an undecodable body. The stream is closed in the
     * inner finally and the connection is always disconnected.
     */
    private Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            URL myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Invoked with the popup instance when the poster card is clicked.
     */
    public interface PopupCallback {
        void onClick(PosterBlurPopWin pop);
    }

    /**
     * Collects the poster data and display options. build() constructs the popup, which inflates
     * the views, captures the screen and fires the network request, while show() also displays it.
     */
    public static class Builder {
        protected Context context;
        protected Activity activity;
        protected int radius;
        private String name;
        private String portrait, summary, title, imgpath, tid;
        private List<String> mList;
        /**
         * Defaults to centred display until setshowAtLocationType picks otherwise.
         */
        protected String showAtLocationType = GRAVITY_CENTER;
        protected PopupCallback popupCallback;
        protected PosterBlurPopWin blurPopWin;

        /**
         * Builder.
         * it is need context param.
         */
        public Builder(Context context) {
            // The context is cast to Activity, so passing a non-Activity context throws
            // ClassCastException here.
            this.activity = (Activity) context;
            this.context = context;
        }

        /**
         * onClick button callback
         */
        public Builder onClick(PopupCallback popupCallback) {
            this.popupCallback = popupCallback;
            return this;
        }

        /**
         * setTitle
         */
        public Builder setTitle(int titleId) {
            // Resolves the string resource through the builder's context and stores it like the
            // String overload.
            setTitle(context.getString(titleId));
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 0 means the default radius of 5 used at build time.
         */
        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setPortrait(String portrait) {
            this.portrait = portrait;
            return this;
        }

        public Builder setTid(String tid) {
            this.tid = tid;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }


        public Builder setSummary(String summary) {
            this.summary = summary;
            return this;
        }


        public Builder setTagList(List<String> tagList) {
            // Must be non-null before build(), since initialization calls isEmpty on it.
            mList = tagList;
            return this;
        }


        public Builder setImgpath(String imgpath) {
            this.imgpath = imgpath;
            return this;
        }

        /**
         * setshowAtLocation
         */
        public Builder setshowAtLocationType(int locationType) {
            // 0 selects centre and 1 selects bottom. Any other value keeps the current setting.
            if (locationType == 0) {
                showAtLocationType = GRAVITY_CENTER;
            } else if (locationType == 1) {
                showAtLocationType = GRAVITY_BOTTOM;
            }
            return this;
        }

        /**
         * build builder.
         */
        public PosterBlurPopWin build() {
            // All inputs are read during construction, so setters called on this builder
            // afterwards do not affect the built popup.
            return new PosterBlurPopWin(this);
        }

        /**
         * build and show.
         */
        public PosterBlurPopWin show() {
            PosterBlurPopWin blurPopWin = build();
            blurPopWin.show();
            return blurPopWin;
        }
    }
}
