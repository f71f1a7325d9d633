/*
 * Onboarding screen where a new user sets a nickname and an avatar, typed and picked from the
 * gallery or copied from WeChat, then submits both. doSubmit runs the nickname update and the
 * avatar upload separately, and each finished step adds to nState: 1 for the name, 2 for the
 * avatar. onApiDone closes the screen only once the total reaches 3, so whichever step finishes
 * last triggers the exit. A WeChat avatar is an http URL and is first downloaded to the cache
 * directory, while a gallery pick is a local path uploaded directly. The avatar step is counted in
 * uploadSuccess.
 */
package com.fenrivo.cehomemodel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoProgressDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.api.InfoApiEditUserName;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.sso.LoginController;
import com.fenrivo.utils.BbsEmojiFilter;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.UserInfoChangeDispatcher;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.ProgressListener;
import com.kymjs.rxvolley.http.VolleyError;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FreshmanActivity extends NewImageLoadActivity {

    private TextView tvStart;
    private EditText etNickname;
    private ImageView ivWelcome, ivAvatar;

    /**
     * Progress counter for one submit: the nickname step adds 1 and the avatar step adds 2, so 3
     * means both are done. doSubmit resets it to 0 each time.
     */
    private int nState = 0;

    /**
     * Avatar source currently shown. It starts as the stored avatar and is replaced by the WeChat
     * icon URL or a local picker path. doSubmit compares it with the stored avatar to decide
     * whether to upload.
     */
    private String avatarUrl;

    /**
     * Created lazily by doSubmit and reused. It is set back to null after a nickname failure, so
     * the next submit builds a new one.
     */
    private FenrivoProgressDialog mProgressDialog;

    /**
     * Cache file that a remote avatar is downloaded into before upload. The name embeds the
     * current time, so each download gets its own file.
     */
    private String temDownloadPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freshman);

        // Skipping closes the screen without saving anything.
        findViewById(R.id.tvSkip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        findViewById(R.id.llWechatInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginController mLoginController = new LoginController(FreshmanActivity.this);
                // Result code 0 with a Map payload counts as success. The "name" entry fills the
                // nickname field and "iconurl" becomes avatarUrl, which doSubmit later downloads
                // because it starts with http.
                mLoginController.loadWechatInfo(new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int i, int reqType, Object data) {
                        if (i == 0 && data != null && data instanceof Map) {
                            Map responseMap = (Map) data;
                            CharSequence nickName = (CharSequence) responseMap.get("name");//微信的昵称
                            etNickname.setText(nickName);
                            if (!TextUtils.equals(avatarUrl, (CharSequence) responseMap.get("iconurl"))) {
                                avatarUrl = (String) responseMap.get("iconurl");
                            }
                            // Loads at 260x260 with a circular crop, and falls back to the default
                            // avatar on error.
                            Glide.with(FreshmanActivity.this).load(avatarUrl).apply(
                                    RequestOptions.overrideOf(260, 260)
                                            .error(R.mipmap.icon_avatar_default)
                                            .transform(new CircleCrop())).into(ivAvatar);
                        } else {
                            BbsToast.showToast(FreshmanActivity.this, "获取微信头像和名称失败，请稍后再试");
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        tvStart = findViewById(R.id.tvStart);
        etNickname = findViewById(R.id.etNickname);
        ivWelcome = findViewById(R.id.ivWelcome);
        ivAvatar = findViewById(R.id.ivAvatar);

        //过滤emoji表情
        InputFilter emojiFilter = new BbsEmojiFilter(15);
        // setFilters replaces any filters the layout declared, so this emoji filter is the only
        // one on the field.
        etNickname.setFilters(new InputFilter[]{emojiFilter});

        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //适配顶部图片
        matchParent(this, ivWelcome, R.mipmap.icon_welcome_banner);

        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens from the storage-permission helper's callback. One
                // square-cropped image comes back to onActivityResult.
                BbsPermissionUtil.storagePermission(FreshmanActivity.this, new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int i, int reqType, Object data) {
                        // Request code CHOOSE_REQUEST must match the check in onActivityResult.
                        PictureSelector.create(FreshmanActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.fenrivo_picture_white_style)
                                .maxSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(1)
                                .previewImage(true)
                                .isCamera(true)
                                .enableCrop(true)
                                .withAspectRatio(1, 1)
                                .isZoomAnim(true)
                                .freeStyleCropEnabled(true)
                                .circleDimmedLayer(true)
                                .previewEggs(true)
                                .minimumCompressSize(50)//大于50kb进行压缩
                                .scaleEnabled(true)//裁剪是否可放大缩小图片
                                .isDragFrame(true)//可以拖动裁剪框
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Prefills the stored nickname and puts the cursor at its end.
        etNickname.setText(BbsGlobal.getInst().getUserEntity().getUserName());
        etNickname.setSelection(BbsGlobal.getInst().getUserEntity().getUserName().length());

        // avatarUrl starts equal to the stored avatar, so submitting without picking a new image
        // skips the avatar upload.
        avatarUrl = BbsGlobal.getInst().getUserEntity().getAvatar();
        Glide.with(this).load(avatarUrl).apply(
                RequestOptions.overrideOf(260, 260)
                        .placeholder(R.mipmap.icon_avatar_default)
                        .error(R.mipmap.icon_avatar_default)
                        .transform(new CircleCrop())).into(ivAvatar);
    }

    /**
     * Validates the nickname, then starts both update steps. If the name and avatar are unchanged,
     * nState becomes 1 + 2 = 3 and onApiDone closes the screen at once. If only the name changed,
     * nState stays at 2 until the name request adds 1. If the avatar changed, uploadSuccess adds
     * the final 2.
     */
    private void doSubmit() {
        if (etNickname.getText() == null || TextUtils.isEmpty(etNickname.getText().toString())) {
            BbsToast.showToast(this, "设置一个昵称吧");
            return;
        }

        if (mProgressDialog == null) {
            mProgressDialog = new FenrivoProgressDialog(this);
        }

        mProgressDialog.show();

        // Cleared so that counts from an earlier, partly failed submit don't carry over.
        nState = 0;

        // Trimmed before comparing and sending, so " bob " and "bob" count as the same name.
        final String newUserName = etNickname.getText().toString().trim();
        //1.用户昵称
        if (!TextUtils.equals(newUserName, BbsGlobal.getInst().getUserEntity().getUserName())) {
            InfoApiEditUserName mInfoApiEditUserName = new InfoApiEditUserName(newUserName);

            FenrivoRequestClient.execute(mInfoApiEditUserName, new APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(FenrivoBasicResponse mApiBase) {
                    // Drops the response if the screen is already closing.
                    if (isFinishing()) {
                        return;
                    }

                    // Any non-zero status is a failure. The server message is shown and the dialog
                    // closed, and nState is not advanced, so the screen stays open.
                    if (mApiBase.mStatus != 0) {
                        Toast.makeText(FreshmanActivity.this, mApiBase.mMsg, Toast.LENGTH_SHORT).show();
                        mProgressDialog.dismiss();
                        mProgressDialog = null;
                        return;
                    }

                    // Updates the global user entity, then notifies bus listeners and the change
                    // dispatcher (type 0 for the name) before counting the step.
                    UserEntity currentUserEntity = BbsGlobal.getInst().getUserEntity();
                    currentUserEntity.setUserName(newUserName);
                    BbsGlobal.getInst().setUserEntity(currentUserEntity);
                    Toast.makeText(FreshmanActivity.this, getString(R.string.bbs_edit_success),
                            Toast.LENGTH_SHORT).show();
                    FenrivoBus.getDefault().post("UserInfoChanged", "UserInfoNameChanged");
                    FenrivoBus.getDefault().post("finish_fresh",true);
                    UserInfoChangeDispatcher.getInst().dispatch(0, currentUserEntity.getUid(), currentUserEntity.getUserName());
                    nState++;
                    onApiDone();
                }
            });
        } else {
            // An unchanged name counts as its 1-point step done.
            nState++;
        }

        //2.头像
        if (TextUtils.equals(avatarUrl, BbsGlobal.getInst().getUserEntity().getAvatar())) {
            // An unchanged avatar counts as its 2-point step done.
            nState += 2;
        } else {
            // A remote avatar such as the WeChat icon is downloaded to a local file first. A local
            // path from the picker goes straight to upload.
            if (avatarUrl.startsWith("http")) {
                temDownloadPath = getCacheDir() + File.separator + System.currentTimeMillis() + "_temavatar.jpg";
                RxVolley.download(temDownloadPath, avatarUrl, new ProgressListener() {
                    @Override
                    public void onProgress(long transferredBytes, long totalSize) {

                    }
                }, new HttpCallback() {
                    @Override
                    public void onFailure(VolleyError error) {
                        // Download failures only show a toast and close the dialog. nState stays
                        // short of 3, so the screen remains open for another try.
                        super.onFailure(error);
                        BbsToast.showToast(FreshmanActivity.this, "网络异常，头像保存失败");
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        BbsToast.showToast(FreshmanActivity.this, "头像保存失败");
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        List<String> uriList = new ArrayList<>();
                        uriList.add(temDownloadPath);
                        if (uriList != null && !uriList.isEmpty()) {
                            upload(uriList);
                        }
                    }
                });
                // Returns without calling onApiDone. The avatar step is counted later in
                // uploadSuccess.
                return;
            } else {
                List<String> uriList = new ArrayList<>();
                uriList.add(avatarUrl);
                if (uriList != null && !uriList.isEmpty()) {
                    upload(uriList);
                }
            }
        }

        // Handles the cases counted synchronously. When both steps were already counted here, the
        // screen closes immediately.
        onApiDone();

    }

    /**
     * Called after each step. Below 3 it does nothing; at 3 or more it closes the dialog and
     * finishes the activity from a new thread after a 200 ms pause.
     */
    private void onApiDone() {
        if (nState < 3) {
            return;
        }

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                finish();
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // CHOOSE_REQUEST is the request code passed to forResult when opening the picker.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {// 裁剪返回图片结果
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia resultFile = selectList.get(0);
                // Prefers the compressed file, then the cropped file, then the original. The
                // result is a local path, so doSubmit uploads it without downloading.
                avatarUrl = resultFile.isCompressed() ? resultFile.getCompressPath() : resultFile.isCut() ? resultFile.getCutPath() : resultFile.getPath();
                Glide.with(this).load(avatarUrl).apply(
                        RequestOptions.overrideOf(260, 260)
                                .placeholder(R.mipmap.icon_avatar_default)
                                .error(R.mipmap.icon_avatar_default)
                                .transform(new CircleCrop())).into(ivAvatar);
            }
        }
    }

    /**
     * Waits 3 seconds on the calling thread, then stores info as the new avatar. It notifies
     * listeners (dispatcher type 1 for the avatar) and counts the 2-point avatar step.
     */
    @Override
    protected void uploadSuccess(String token, String key, String info) {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        FenrivoBus.getDefault().post("finish_fresh",true);
        BbsGlobal.getInst().getUserEntity().setAvatar(info);
        UserInfoChangeDispatcher.getInst().dispatch(1, BbsGlobal.getInst().getUserEntity().getUid(), info);
        FenrivoBus.getDefault().post("UserInfoChanged", "UserInfoAvatarChanged");
        //头像上传成功
        nState += 2;
        onApiDone();
    }

    @Override
    protected void uploadFail(String token) {
        // On failure the dialog closes and the view reverts to the stored avatar with a thin ring.
        // nState is not advanced, so the screen stays open.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        Glide.with(this).load(BbsGlobal.getInst().getUserEntity().getAvatar()).apply(
                RequestOptions.overrideOf(260, 260)
                        .placeholder(R.mipmap.icon_avatar_default)
                        .error(R.mipmap.icon_avatar_default)
                        .transform(new CircleCrop())
                        .transform(new GlideCircleRingTransform(1, ContextCompat.getColor(this, R.color.c_14000000)))).into(ivAvatar);
        T.show("头像上传失败，请稍后重试", this);
    }

    /**
     * Sizes the view to the screen width and scales its height by the drawable's aspect ratio. For
     * example, a 750x300 drawable on a 1080-pixel screen gives a height of 1080 * 300 / 750 = 432,
     * using integer division. Returns early below Lollipop because Context.getDrawable(int) needs
     * API 21.
     */
    public static void matchParent(Context context, ImageView iv, int res) {
        //兼容性判断，不做匹配
        if (context == null || iv == null || res <= 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Drawable drawable = context.getDrawable(res);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        int h = drawable.getIntrinsicHeight();
        int w = drawable.getIntrinsicWidth();
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        layoutParams.height = layoutParams.width * h / w;
        iv.setLayoutParams(layoutParams);
    }

    /**
     * Reports "avatar" to the base class as this screen's upload type.
     */
    @Override
    protected String uploadType() {
        return "avatar";
    }
}
