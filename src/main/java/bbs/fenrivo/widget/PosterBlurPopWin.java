/*
 * Shows a full-width dialog with a share poster over a blurred screenshot of the calling activity,
 * and lets the user share the poster image to SHARE_MEDIA.WEIXIN or WEIXIN_CIRCLE or save it to
 * the gallery. Builder collects the poster fields, and building captures and blurs the screen,
 * fills the views, and posts the poster data to the server at once. The reply supplies the share
 * image URL and sets nPosterReady, which gates the action buttons. A tap waiting on the loading
 * view is kept in button_type and replayed when the reply arrives. Saving runs on a worker thread
 * and reports through mHandler toasts.
 */
package bbs.fenrivo.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.adapter.BbsTagPosterCloudAdapter;
import com.fenrivo.cehomemodel.api.SharePosterAPi;
import com.fenrivo.cehomemodel.utils.FastBlur;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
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

public class PosterBlurPopWin {

    /**
     * Message codes for mHandler; each one only selects which toast text is shown.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    /**
     * Values stored in Builder.showAtLocationType; initBlurPopWin and the touch listener compare
     * against them with equals.
     */
    public static final String GRAVITY_CENTER = "CENTER";
    public static final String GRAVITY_BOTTOM = "BOTTOM";
    /**
     * Blur radius passed to FastBlur, taken from the builder, or 5 when the builder left it at 0.
     */
    private int radius;
    private Builder builder;
    private RelativeLayout pop_root_layout;
    private ImageView iv_post_portrait;
    private BTagCloudLayout btcl_cloud_layout_post;
    private TextView tv_post_name;
    private TextView tv_post_title;
    private RelativeLayout pop_layout;
    /**
     * Action waiting for the share URL: 0 none, 1 share to WEIXIN, 2 share to WEIXIN_CIRCLE, 3
     * save; read by the server callback in getDataFromNet.
     */
    private int button_type = 0;
    /**
     * Server request state: 0 while the request is pending, 1 after a reply with status 0 and a
     * share URL, -1 after any other reply; mOnClickListener refuses actions unless it is 1.
     */
    private int nPosterReady = 0;
    private ImageView iv_post;
    /**
     * Share image URL from the server reply; shareWX, shareWXCirCle and saveImage all use it.
     */
    private String WXshareImgUrl;
    private View poster_loading_dialog;
    /**
     * Blurred screenshot used as the dialog background; captured once, on the first init.
     */
    private Bitmap localBit;
    private Dialog dialog;

    /**
     * initBlurPopWin returns this, so builder.blurPopWin ends up pointing at this instance and the
     * builder and popup reference each other.
     */
    public PosterBlurPopWin(Builder builder) {
        this.builder = builder;
        builder.blurPopWin = initBlurPopWin(builder);
    }

    /**
     * Y coordinate of the last ACTION_DOWN on the root layout, compared on ACTION_UP to decide
     * whether the touch was outside the poster card.
     */
    private float touchY;

    @UiThread
    public void show() {
        // builder.blurPopWin is this instance, so this dialog is the same object as the dialog
        // field read on the next line.
        builder.blurPopWin.dialog.show();
        Window window = dialog.getWindow();
        WindowManager m = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = window.getAttributes();
        // The window width is set after show() so the dialog spans the full display width instead
        // of the style's default width.
        p.width = m.getDefaultDisplay().getWidth();
        window.setAttributes(p);
    }

    @UiThread
    public void dismiss() {
        // Null checks let dismiss be called even if construction did not complete the builder
        // link.
        if (builder != null && builder.blurPopWin != null) {
            builder.blurPopWin.dialog.dismiss();
        }
    }

    /**
     * 获取屏幕截图
     */
    @Nullable
    private Bitmap getIerceptionScreen() {
        // The decor view covers the whole activity window, so its drawing cache is a picture of
        // what is on screen below the dialog.
        View view = builder.activity.getWindow().getDecorView();

        // 设置是否可以进行绘图缓存
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Bitmap screenshot = view.getDrawingCache();

        // 获取状态栏高度
        Rect frame = new Rect();
        builder.activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(frame);

        // The top of the visible display frame is the status bar height, which is cropped away
        // below.
        int statusBarHeight = frame.top;

        // 获取屏幕长和高
        int width = builder.activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = builder.activity.getWindowManager().getDefaultDisplay()
                .getHeight();
        // 去掉状态栏
        Bitmap bitmap = Bitmap.createBitmap(screenshot, 0, statusBarHeight,
                width, height - statusBarHeight);
        // The cache is freed only after createBitmap has copied the needed pixels out of it.
        view.destroyDrawingCache();

        Bitmap bit = FastBlur.fastBlur(
                (bitmap), radius);

        if (bit != null) {
            return bit;
        } else {
            return null;
        }
    }


    @UiThread
    private PosterBlurPopWin initBlurPopWin(Builder builder) {
        // The builder supplies the activity, context and all poster fields, so nothing can be set
        // up without it.
        if (builder == null) {
            throw new NullPointerException("---> BlurPopWin ---> initBlurPopWin --->builder=null");
        }
        View popView = builder.activity.getLayoutInflater().inflate(bbs.fenrivo.R.layout.bbs_poster_layout, null, false);

        // The dialog owns the inflated view; every view field below is a child of popView.
        dialog = new Dialog(builder.context, com.fenrivo.cehomemodel.R.style.message_dialog);
        dialog.setContentView(popView);
        dialog.setCanceledOnTouchOutside(true);

        pop_layout = (RelativeLayout) popView.findViewById(bbs.fenrivo.R.id.bbs_rule_pop_rl);
        pop_root_layout = (RelativeLayout) popView.findViewById(bbs.fenrivo.R.id.bbs_rule_root_rl);
        tv_post_name = (TextView) popView.findViewById(bbs.fenrivo.R.id.tv_post_name);
        tv_post_title = (TextView) popView.findViewById(bbs.fenrivo.R.id.tv_post_title);
        iv_post_portrait = (ImageView) popView.findViewById(bbs.fenrivo.R.id.iv_post_portrait);
        btcl_cloud_layout_post = (BTagCloudLayout) popView.findViewById(bbs.fenrivo.R.id.btcl_cloud_layout_post);
        iv_post = (ImageView) popView.findViewById(bbs.fenrivo.R.id.iv_post);
        poster_loading_dialog = popView.findViewById(bbs.fenrivo.R.id.poster_loading_dialog);
        popView.findViewById(com.fenrivo.cehomemodel.R.id.tv_bottom_wx).setOnClickListener(mOnClickListener);
        popView.findViewById(com.fenrivo.cehomemodel.R.id.tv_bottom_wxcircle).setOnClickListener(mOnClickListener);
        popView.findViewById(com.fenrivo.cehomemodel.R.id.share_cannel).setOnClickListener(mOnClickListener);
        popView.findViewById(com.fenrivo.cehomemodel.R.id.tv_bottom_save).setOnClickListener(mOnClickListener);
        // The action bar holding the share, save and cancel buttons is forced visible regardless
        // of its layout default.
        popView.findViewById(com.fenrivo.cehomemodel.R.id.ll_action).setVisibility(View.VISIBLE);
        if (builder.title != null) {
            tv_post_title.setText(builder.title);
        }
        if (builder.radius != 0) {
            radius = builder.radius;
        } else {
            radius = 5;//this is default value
        }
        if (builder.name != null) {
            tv_post_name.setText(builder.name);
        }

        // The avatar is center-cropped and drawn with a white ring by GlideCircleRingTransform;
        // the default avatar icon is shown while loading and on error.
        Glide.with(builder.context).load(builder.portrait).apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(builder.context, com.fenrivo.cehomemodel.R.mipmap.bbs_icon_rank_default_avater_small)).error(ContextCompat
                .getDrawable(builder.context, com.fenrivo.cehomemodel.R.mipmap.bbs_icon_rank_default_avater_small)).centerCrop().transform(new GlideCircleRingTransform(builder.context, 3, ContextCompat.getColor(builder.context,
                R.color.white)))).into(iv_post_portrait);

        Glide.with(builder.context).load(builder.imgpath).apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(builder.context, com.fenrivo.cehomemodel.R.mipmap.icon_post_default)).error(ContextCompat.getDrawable(builder
                .context, com.fenrivo.cehomemodel.R.mipmap.icon_post_default)).centerCrop()).into(iv_post);

        // mList is dereferenced without a null check, so setTagList must have been called before
        // build.
        if (builder.mList.isEmpty()) {
            btcl_cloud_layout_post.setVisibility(View.GONE);
        } else {
            btcl_cloud_layout_post.setVisibility(View.VISIBLE);
            btcl_cloud_layout_post.setLineSpacing(20);
            btcl_cloud_layout_post.setTagSpacing(30);
            BbsTagPosterCloudAdapter btAdapter = new BbsTagPosterCloudAdapter(builder.context, builder.mList);
            btcl_cloud_layout_post.setAdapter(btAdapter);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER centers the poster card vertically in the root layout; any other value pins it to
        // the bottom edge.
        if (builder.showAtLocationType.equals(GRAVITY_CENTER)) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        }
        pop_layout.setLayoutParams(layoutParams);

        // The screenshot is taken during construction, before the dialog is shown, so it captures
        // the activity rather than the dialog.
        if (localBit == null) {
            localBit = getIerceptionScreen();
        }

        //显示出pop_bg
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            pop_root_layout.setBackground(new BitmapDrawable(localBit));
        } else {
            pop_root_layout.setBackgroundDrawable(new BitmapDrawable(localBit));
        }

        // Returning true consumes every touch on the root, so only the explicit checks below can
        // close the dialog from a background tap.
        pop_root_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchY = motionEvent.getY();

                        break;
                    case MotionEvent.ACTION_UP:
                        //当有点击事件的时候隐藏
                        if (builder.showAtLocationType.equals(GRAVITY_CENTER)) {
                            // In CENTER mode a release counts as outside when the pressed point
                            // lies above or below the card; in BOTTOM mode only taps above it
                            // close the dialog.
                            if (touchY < pop_layout.getTop() || touchY > pop_layout.getBottom()) {
                                dialog.dismiss();
                            }
                        } else if (builder.showAtLocationType.equals(GRAVITY_BOTTOM)) {
                            if (touchY < pop_layout.getTop()) {
                                dialog.dismiss();
                            }
                        }

                        break;
                }
                return true;
            }
        });

        // The poster request starts as soon as the popup is constructed, so the share URL may
        // already be there when the user first taps a button.
        getDataFromNet();
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the card itself is forwarded to the builder's callback, if one was set.
                if (builder.popupCallback != null) {
                    builder.popupCallback.onClick(PosterBlurPopWin.this);
                }
            }
        });
        return this;
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Until the request answers, every button except cancel only shows a toast and
            // does nothing else.
            if (v.getId() == R.id.share_cannel) {
                dialog.dismiss();
                return;
            }
            if (nPosterReady == 0) {
                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                return;
            } else if (nPosterReady == -1) {
                mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                return;
            }
            int id = v.getId();
            // Each action either runs now or, while WXshareImgUrl is empty, shows the loading view
            // and records its code so the server callback can run it later.
            if (id == R.id.tv_bottom_wx) {
                if (StringUtil.isNull(WXshareImgUrl)) {
                    poster_loading_dialog.setVisibility(View.VISIBLE);
                    button_type = 1;
                } else {
                    shareWX();
                }
            } else if (id == R.id.tv_bottom_wxcircle) {
                if (StringUtil.isNull(WXshareImgUrl)) {
                    poster_loading_dialog.setVisibility(View.VISIBLE);
                    button_type = 2;
                } else {
                    shareWXCirCle();
                }
            } else if (id == R.id.share_cannel) {
                dialog.dismiss();
            } else if (id == R.id.tv_bottom_save) {
                if (StringUtil.isNull(WXshareImgUrl)) {
                    poster_loading_dialog.setVisibility(View.VISIBLE);
                    button_type = 3;
                } else {
                    saveImage();
                }
            }
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * toasts posted from the save thread appear on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    Toast.makeText(builder.context, "图片保存成功,请到相册查找", Toast.LENGTH_SHORT).show();
                    break;
                case SAVE_FAILURE:
                    Toast.makeText(builder.context, "图片保存失败,请稍后再试...", Toast.LENGTH_SHORT).show();
                    break;
                case SAVE_BEGIN:
                    Toast.makeText(builder.context, "开始保存图片...", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    /**
     * The download and file write run on a new thread to keep network and disk work off the UI
     * thread; the dialog closes at once without waiting for the result.
     */
    private void saveImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();

                Bitmap bitmap = returnBitMap(WXshareImgUrl);

                saveImageToPhotos(builder.context, bitmap);
            }
        }).start();
        dialog.dismiss();

    }


    /**
     * 分享结果回调
     */
    protected UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyToast.showToast((Activity) builder.context, "分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Error messages that contain this code get the share_no_app text; all others get the
            // generic share_error text.
            if (t.getMessage().contains("2008")) {
                MyToast.showToast((Activity) builder.context, builder.context.getString(com.fenrivo.zalnevo.searchlist.R.string.share_no_app), Toast.LENGTH_SHORT);
            } else {
                MyToast.showToast((Activity) builder.context, builder.context.getString(com.fenrivo.zalnevo.searchlist.R.string.share_error), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    /**
     * 分享到微信朋友圈
     */
    private void shareWXCirCle() {
        // UMImage is built from the network URL, so the share SDK handles fetching the image; the
        // second compressStyle assignment is the one that takes effect.
        UMImage umImage = new UMImage(builder.context, WXshareImgUrl);//网络图片
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        // builder.context is cast to Activity here, which the Builder constructor already
        // requires.
        new ShareAction((Activity) builder.context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("")
                .setCallback(mShareListener)

                .withMedia(umImage)
                .share();
        // The dialog closes right after the share is started; the result arrives later through
        // mShareListener.
        dialog.dismiss();
    }

    /**
     * 分享到微信好友
     */
    private void shareWX() {
        // Same steps as shareWXCirCle, differing only in the target platform SHARE_MEDIA.WEIXIN.
        UMImage umImage = new UMImage(builder.context, WXshareImgUrl);//网络图片
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        new ShareAction((Activity) builder.context).setPlatform(SHARE_MEDIA.WEIXIN).withText("")
                .setCallback(mShareListener)

                .withMedia(umImage)
                .share();
        dialog.dismiss();
    }

    /**
     * 保存图片到相册
     */

    private void saveImageToPhotos(Context context, Bitmap bmp) {
        // 图片下载失败
        if (bmp == null) {
            // A null bitmap means returnBitMap could not fetch or decode the image.
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // mkdir creates only this one directory level under the external storage root.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file is named after the current time in milliseconds, so repeated saves normally get
        // distinct names.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100; a false return from compress is turned into an IOException so
            // it reaches the same failure toast.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } finally {
            // Closes the stream on the failure paths as well; on success the close in the try
            // block has already run.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 其次把文件插入到系统图库
        try {
            // Adds the saved file to the MediaStore image collection with the file name as its
            // title.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 最后通知图库更新   
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);

        // Success is reported only after the write, the MediaStore insert and the broadcast all
        // complete.
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();


    }


    /**
     * 提交海报图片信息
     */
    private void getDataFromNet() {
        String tag = "";

        // Joins the tags with commas: for ["a", "b"] the loop builds ",a,b" and substring(1) drops
        // the leading comma to give "a,b"; with no tags the tag stays "".
        if (!StringUtil.isEmpty(builder.mList)) {
            for (int i = 0; i < builder.mList.size(); i++) {
                tag = tag + "," + builder.mList.get(i);
            }
            tag = tag.substring(1);
        }


        // The server receives every poster field and answers with the URL of a rendered poster
        // image.
        SharePosterAPi api = new SharePosterAPi(builder.name, builder.portrait, builder.title, builder.imgpath, tag, builder.tid, builder.summary);

        FenrivoRequestClient.execute(api, new APIFinishCallback() {

            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The loading view is hidden on every reply, success or failure, so a waiting tap
                // never leaves it stuck on screen.
                if (poster_loading_dialog.getVisibility() == View.VISIBLE) {
                    poster_loading_dialog.setVisibility(View.GONE);
                }
                // Status 0 marks success; nPosterReady is set to 1 first and reset to -1 if the
                // reply carries no usable URL.
                if (response.mStatus == 0) {
                    nPosterReady = 1;
                    SharePosterAPi.SharePosterAPiReponse reponse = (SharePosterAPi.SharePosterAPiReponse) response;

                    WXshareImgUrl = reponse.shareImgUrl;
                    if (!StringUtil.isNull(WXshareImgUrl)) {
                        // Replays the action recorded by mOnClickListener while the request was
                        // pending; button_type 0 means nothing was waiting.
                        switch (button_type) {
                            case 1:
                                shareWX();
                                break;
                            case 2:
                                shareWXCirCle();
                                break;
                            case 3:
                                saveImage();
                                break;
                            default:
                                break;
                        }
                    } else {
                        nPosterReady = -1;
                    }
                } else {
                    // Any non-zero status blocks all actions from now on and shows the server
                    // message.
                    nPosterReady = -1;
                    Toast.makeText(builder.context, response.mMsg, Toast.LENGTH_SHORT).show();
                }


            }


        });
    }

    /**
     * 获取海报网络图片
     */

    private Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            // Opens a plain HTTP connection and decodes the response body straight into a Bitmap.
            URL myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (MalformedURLException e) {
            // Both exception paths leave bitmap null, which saveImageToPhotos reports as a save
            // failure.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The connection is released on every path, including after an exception.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Collects poster content and display options; build and show both construct a new popup from
     * the current values.
     */
    public static class Builder {
        protected Activity activity;
        protected Context context;
        protected PopupCallback popupCallback;
        protected PosterBlurPopWin blurPopWin;
        protected int radius;
        /**
         * CENTER is the default placement unless setshowAtLocationType selects BOTTOM.
         */
        protected String showAtLocationType = GRAVITY_CENTER;
        private String title;
        private String name;
        private String portrait;
        private String imgpath;
        private String summary;
        private String tid;
        private List<String> mList;

        public Builder(@NonNull Context context) {
            // The context is cast to Activity, so passing any other Context throws
            // ClassCastException here.
            activity = (Activity) context;
            this.context = context;
        }


        public Builder onClick(PopupCallback popupCallback) {
            this.popupCallback = popupCallback;
            return this;
        }

        /**
         * 对话框  标题对应的控件
         */
        public Builder setTitle(@StringRes int titleId) {
            // Resolves the string resource with the builder's context and stores it through the
            // String overload.
            setTitle(context.getString(titleId));
            return this;
        }

        public Builder setTitle(@NonNull String title) {
            this.title = title;
            return this;
        }

        /**
         * 模糊的程度
         */
        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setPortrait(@NonNull String title) {
            portrait = title;
            return this;
        }

        public Builder setTid(@NonNull String title) {
            tid = title;
            return this;
        }

        public Builder setName(@NonNull String title) {
            name = title;
            return this;
        }

        public Builder setSummary(@NonNull String title) {
            summary = title;
            return this;
        }

        public Builder setTagList(@NonNull List<String> title) {
            mList = title;
            return this;
        }

        public Builder setImgpath(@NonNull String title) {
            imgpath = title;
            return this;
        }

        /**
         * 弹出窗的显示位置
         */
        public Builder setshowAtLocationType(int type) {
            // 0 selects CENTER and 1 selects BOTTOM; any other value leaves the current setting
            // unchanged.
            if (type == 0) {
                showAtLocationType = GRAVITY_CENTER;
            } else if (type == 1) {
                showAtLocationType = GRAVITY_BOTTOM;
            }

            return this;
        }


        @UiThread
        public PosterBlurPopWin build() {
            return new PosterBlurPopWin(this);
        }

        @UiThread
        public PosterBlurPopWin show() {
            // Builds a new popup and shows it right away, returning it so the caller can dismiss
            // it later.
            PosterBlurPopWin tempBlurPopWin = build();
            tempBlurPopWin.show();
            return tempBlurPopWin;
        }
    }

    /**
     * Receives taps on the poster card, registered through Builder.onClick.
     */
    public interface PopupCallback {
        /**
         * 按钮点击事件
         */
        void onClick(@NonNull PosterBlurPopWin blurPopWin);
    }

}
