/*
 * Builds and runs a share panel for a forum thread. The static init creates an instance and its
 * ShareUtil. Chained setters then fill fields, most inherited from BaseShareDialogUtils, that the
 * overridden panel hooks read only when an action fires, so every setter must run before the panel
 * is used. The channel hooks post a share count to the server, record a SensorsEvent and post a
 * shareFeedback payload on the bus. Delete and favor check login before calling remote APIs, down
 * streams a file with PieView progress and registers it with MediaStore, and sharePoster opens a
 * poster popup.
 */
package com.fenrivo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import az.plainpie.PieView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoDialogBuilder;
import fenrivo.sdk.utils.DialogUtils;
import fenrivo.sdk.utils.FileUtils;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.api.AddShareNumberApiShare;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.cehomemodel.utils.BaseShareDialogUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.widget.PosterBlurPopWin;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.ProgressListener;
import com.kymjs.rxvolley.http.VolleyError;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The base class drives the panel and calls the overridden hooks below, while this class supplies
 * thread-specific data and behaviour.
 */
public class BbsShareDialogUtils extends BaseShareDialogUtils {
    /**
     * Stored by setEditeType. jumpToEdit passes it to doEdit and finishes the activity when it
     * equals "Y".
     */
    private String editetype;
    private String eventName;
    /**
     * Chooses the SensorsEvent overload in each statistics hook. When true, eventName is sent as
     * an extra argument.
     */
    private boolean isEvent;
    /**
     * Bus tag under which every shareFeedback payload is posted.
     */
    private String mBusTag;
    /**
     * Text that copylink places on the clipboard. When it is null or empty, copylink shows only a
     * failure toast.
     */
    private String mUrlByCopyLink;
    /**
     * This field and the next two, plus tagList, are read only by sharePoster when the popup is
     * built.
     */
    private String postName;
    private String postPortrait;
    private String posterImg;
    /**
     * Sent with threadId to AddShareNumberApiShare by every statistics hook.
     */
    private String showShareType;
    private List<String> tagList;

    /**
     * Each call builds a fresh instance with its own share util. Setters must be chained on the
     * returned object.
     */
    public static BbsShareDialogUtils init(Activity activity) {
        BbsShareDialogUtils inst = new BbsShareDialogUtils(activity);
        inst.initShareUtil();
        return inst;
    }

    /**
     * Returns without a share util when mActivity is null. The success listener reads threadId
     * when the callback fires, not when it is registered, so a later setThreadId still reaches the
     * "RNShare" post.
     */
    public void initShareUtil() {
        if (mActivity == null) {
            return;
        }
        mShareUtil = new ShareUtil(mActivity, new ShareUtil.ShareStatusListener() {
            @Override
            public void onSuccess(SHARE_MEDIA shareMedia) {
                // A success while logged out does nothing: no dialog and no "RNShare" post.
                if (!BbsGlobal.getInst().isLogin()) {
                } else {
                    new ButtonIconDialog(mActivity, mActivity.getString(R.string.share_success_title), R.mipmap.icon_share_success)
                            .builder()
                            .setPositiveButton(mActivity.getString(R.string.bbs_verify_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }).setNegativeButton("", false, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
                    // Posted right after the dialog is shown. The payload is the thread id current
                    // at callback time.
                    FenrivoBus.getDefault().post("RNShare", threadId);
                }
            }

            @Override
            public void onFail() {
                //暂时不做处理
            }
        });
    }


    /**
     * Only stores the activity. init then builds the share util, so an instance made any other way
     * would have no ShareUtil.
     */
    private BbsShareDialogUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * Each setter writes one field and returns this for chaining. Values are read later, when the
     * panel action runs.
     */
    public BbsShareDialogUtils setPageName(String strPageName) {
        this.strPageName = strPageName;
        return this;
    }

    public BbsShareDialogUtils setShareTitle(String str) {
        shareTitle = str;
        return this;
    }

    public BbsShareDialogUtils setShareContent(String str) {
        shareContent = str;
        return this;
    }

    public BbsShareDialogUtils setSharePosterSummary(String str) {
        posterSummary = str;
        return this;
    }

    public BbsShareDialogUtils setShareTitleUrl(String str) {
        shareUrl = str;
        return this;
    }

    public BbsShareDialogUtils setShareImgUrl(String str) {
        shareImgUrl = str;
        return this;
    }

    public BbsShareDialogUtils setShareShowType(String str) {
        showShareType = str;
        return this;
    }

    public BbsShareDialogUtils setShareMinImg(String str) {
        shareMinImg = str;
        return this;
    }

    public BbsShareDialogUtils setDateLineStr(String str) {
        datelineStr = str;
        return this;
    }


    public BbsShareDialogUtils setThreadId(String threadId) {
        this.threadId = threadId;
        return this;
    }

    public BbsShareDialogUtils setBusTag(String str) {
        mBusTag = str;
        return this;
    }

    public BbsShareDialogUtils setEvent(boolean value) {
        isEvent = value;
        return this;
    }

    public BbsShareDialogUtils setEventName(String str) {
        eventName = str;
        return this;
    }

    public BbsShareDialogUtils setUrlBylink(String url) {
        mUrlByCopyLink = url;
        return this;
    }

    public BbsShareDialogUtils setDownUrl(String downUrl) {
        downLoadUrl = downUrl;
        return this;
    }

    public BbsShareDialogUtils setDownLoadFileName(String downLoadFileName) {
        downFileName = downLoadFileName;
        return this;
    }

    /**
     * 是否展示 收藏按钮
     */
    public BbsShareDialogUtils setShowFavor(boolean show) {
        showFavorTv = show;
        return this;
    }

    /**
     * 是否 收藏  Favor 用于赋值--方便单独调用用于区分是收藏还是取消收藏
     */
    public BbsShareDialogUtils setIsFavor(boolean favor) {
        isFavor = favor;
        return this;
    }

    /**
     * 是否显示删除按钮
     */
    public BbsShareDialogUtils setShowDelete(boolean show) {
        showDeleteTv = show;
        return this;
    }

    /**
     * 是否显示下载按钮
     */
    public BbsShareDialogUtils setShowDown(boolean show) {
        showDownTv = show;
        return this;
    }

    /**
     * 是否显示编辑按钮（针对于主贴编辑）
     */
    public BbsShareDialogUtils setShowEdite(boolean show) {
        showEditByQA = show;
        return this;
    }

    /**
     * 是否显示生成海报按钮
     */
    public BbsShareDialogUtils setShowPoster(boolean show) {
        isShowPoster = show;
        return this;
    }

    /**
     * 微信分享内容类型，主要用于微信小程序分享
     */
    public BbsShareDialogUtils setShareMin(boolean show) {
        isMiniWX = show;
        return this;
    }

    /**
     * 用于小程序分享，邀新金额，累计个数
     */
    public BbsShareDialogUtils setMoney(String money) {
        mMoney = money;
        return this;
    }

    /**
     * 用于小程序分享，洗车银宣传介绍
     */
    public BbsShareDialogUtils setRegularCopywriting(String copywriting) {
        mRegularCopywriting = copywriting;
        return this;
    }

    /**
     * 标记编辑主贴还是回贴，type 用来控制小程序是否需要展示
     */
    public BbsShareDialogUtils setEditeType(String type) {
        // TextUtils.equals accepts null. "A" turns mini sharing off, and any other value, null
        // included, turns it on. For example, setEditeType(null) gives isMiniWX = true. This
        // overwrites setShareMin, so whichever of the two runs last wins.
        editetype = type;
        if (TextUtils.equals("A", editetype)) {
            isMiniWX = false;
        } else {
            //主贴和回贴，都是分享小程序
            isMiniWX = true;
        }

        return this;
    }


    public BbsShareDialogUtils setHideAction(boolean hide) {
        hideAction = hide;
        return this;
    }

    public BbsShareDialogUtils setShowQQTv(boolean show) {
        showQQTv = show;
        return this;
    }

    /**
     * 是否显示面板头部文字
     */
    public BbsShareDialogUtils setShowPannelHead(boolean show) {
        showPannelHead = show;
        return this;
    }

    /**
     * 海报分享 用于邀请好友，标记，贴子来源
     */
    public BbsShareDialogUtils setSource(String source) {
        mSource = source;
        return this;
    }

    /**
     * 海报分享 贴主头像
     */
    public BbsShareDialogUtils setPostPortrait(String portrait) {
        postPortrait = portrait;
        return this;
    }

    /**
     * 海报分享 主贴大图片地址
     */
    public BbsShareDialogUtils setPostImg(String postImg) {
        posterImg = postImg;
        return this;
    }


    /**
     * 海报分享 标签
     */
    public BbsShareDialogUtils setTagList(List<String> tagList) {
        this.tagList = tagList;
        return this;
    }

    /**
     * 海报分享 贴主名字
     */
    public BbsShareDialogUtils setPostName(String postName) {
        this.postName = postName;
        return this;
    }

    /**
     * The PieView is used by down's progress and finish callbacks, so it must be set before a
     * download starts.
     */
    public BbsShareDialogUtils setPieView(PieView pieView) {
        mPieView = pieView;
        return this;
    }

    /**
     * If shareFeedback throws, both the bus post and weChatStatistics are skipped, but
     * super.shareWechat still runs.
     */
    @Override
    public void shareWechat() {

        try {
            String userInfo = JavaScriptinterfaceHandle.shareFeedback();
            FenrivoBus.getDefault().post(mBusTag, userInfo);
            weChatStatistics();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        super.shareWechat();
    }

    @Override
    public void shareWxArictle() {
        // Statistics run first here. Unlike shareWechat, a JSONException from shareFeedback does
        // not skip them.
        try {
            weChatCommentStatistics();
            String userInfo = JavaScriptinterfaceHandle.shareFeedback();
            FenrivoBus.getDefault().post(mBusTag, userInfo);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        super.shareWxArictle();
    }

    @Override
    public void shareMiniChat() {
        // Only delegates. No share count, SensorsEvent or bus post is recorded for this channel
        // here.
        super.shareMiniChat();
    }


    /**
     * Skipped entirely when threadId is null or empty. Otherwise it posts the share count, records
     * the SensorsEvent with this hook's channel label, and posts the feedback payload under
     * mBusTag. The three hooks below follow the same steps and differ only in the label.
     */
    @Override
    protected void weChatStatistics() {
        //添加分享记录
        if (!TextUtils.isEmpty(threadId)) {
            // The second argument is the showShareType field, passed explicitly because
            // addShareToNetwork's parameter shadows it.
            addShareToNetwork(threadId, showShareType);
            //如果是评选活动贴子，走 else 分支
            if (!isEvent) {
                SensorsEvent.shareEvent(mActivity, datelineStr, shareTitle, threadId, "微信好友", strPageName);
            } else {
                //评选活动添加 eventName
                SensorsEvent.shareEvent(mActivity, datelineStr, shareTitle, threadId, "微信好友", eventName, strPageName);
            }
            try {
                String userInfo = JavaScriptinterfaceHandle.shareFeedback();
                FenrivoBus.getDefault().post(mBusTag, userInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void weChatCommentStatistics() {
        // Same steps as weChatStatistics, with the other WeChat channel label.
        if (!TextUtils.isEmpty(threadId)) {
            addShareToNetwork(threadId, showShareType);
            if (!isEvent) {
                SensorsEvent.shareEvent(mActivity, datelineStr, shareTitle, threadId, "微信朋友圈", strPageName);
            } else {
                //评选活动添加 eventName
                SensorsEvent.shareEvent(mActivity, datelineStr, shareTitle, threadId, "微信朋友圈", eventName, strPageName);
            }

            try {
                String userInfo = JavaScriptinterfaceHandle.shareFeedback();
                FenrivoBus.getDefault().post(mBusTag, userInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void QQStatistics() {
        // Same steps as weChatStatistics, with the QQ friend channel label.
        if (!TextUtils.isEmpty(threadId)) {
            addShareToNetwork(threadId, showShareType);
            if (!isEvent) {
                SensorsEvent.shareEvent(mActivity, datelineStr, shareTitle, threadId, "QQ好友", strPageName);
            } else {
                //评选活动添加 eventName
                SensorsEvent.shareEvent(mActivity, datelineStr, shareTitle, threadId, "QQ好友", eventName, strPageName);
            }

            try {
                String userInfo = JavaScriptinterfaceHandle.shareFeedback();
                FenrivoBus.getDefault().post(mBusTag, userInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void qzoneStatistics() {
        // Same steps as weChatStatistics, with the QQ zone channel label.
        if (!TextUtils.isEmpty(threadId)) {
            addShareToNetwork(threadId, showShareType);
            if (!isEvent) {
                SensorsEvent.shareEvent(mActivity, datelineStr, shareTitle, threadId, "QQ空间", strPageName);
            } else {
                //评选活动添加 eventName
                SensorsEvent.shareEvent(mActivity, datelineStr, shareTitle, threadId, "QQ空间", eventName, strPageName);
            }

            try {
                String userInfo = JavaScriptinterfaceHandle.shareFeedback();
                FenrivoBus.getDefault().post(mBusTag, userInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Guards run in order: an empty threadId returns silently, and a logged-out user is sent to
     * LoginActivity. Only then does a confirmation dialog appear, and the delete request is sent
     * only from its positive button.
     */
    @Override
    protected void delete() {
        if (TextUtils.isEmpty(threadId)) {
            return;
        }
        if (!BbsGlobal.getInst().isLogin()) {
            LoginActivity.startActivity(mActivity);

            return;
        }
        FenrivoDialogBuilder builder = new FenrivoDialogBuilder(mActivity);
        builder.setTitle(R.string.bbs_delete_thread_title);
        builder.setMessage(R.string.are_u_sure_delete_it);
        builder.setNegativeButton(R.string.bbs_dont_delete_thread, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.bbs_browser_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                InfoApiDeleteThread apiDeleteThread = new InfoApiDeleteThread(threadId);
                FenrivoRequestClient.execute(apiDeleteThread, new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse baseResponse) {
                        // The response can arrive after the screen closed. Touching a finished
                        // activity with toasts or finish() is avoided by returning here.
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }
                        // Status 0 is treated as success. Any other status shows the server's mMsg
                        // and leaves the screen open.
                        if (baseResponse.mStatus == 0) {
                            FenrivoBus.getDefault().post("RefreshList", "");
                            Toast.makeText(mActivity, R.string.bbs_delete_thread_success, Toast.LENGTH_SHORT).show();
                            FenrivoBus.getDefault().post("FinishBusTag", "");
                            FenrivoBus.getDefault().post("ASSIST_ITEM_DELETED", threadId);
                            // The screen is finished after the bus posts, so listeners receive the
                            // refresh, finish and deleted-item events first.
                            mActivity.finish();
                            DialogUtils.getInstance().dismissDialog(mActivity);
                        } else {
                            Toast.makeText(mActivity, baseResponse.mMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        builder.show();
    }

    /**
     * Same guards as delete. isFavor is sent as the current state, so true asks the server to
     * remove the favourite and false to add it.
     */
    @Override
    protected void favor() {
        if (TextUtils.isEmpty(threadId)) {
            return;
        }
        if (!BbsGlobal.getInst().isLogin()) {
            LoginActivity.startActivity(mActivity);
            return;
        }
        InfoApiAddFavor apiAddFavor = new InfoApiAddFavor(threadId, isFavor);
        FenrivoRequestClient.execute(apiAddFavor, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse baseResponse) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                if (baseResponse.mStatus == 0) {
                    // The style is switched to the opposite of isFavor. isFavor itself is not
                    // changed in this method, so the next toggle relies on setIsFavor or on
                    // changeFavorStyle.
                    changeFavorStyle(!isFavor);
                    // Branches on the state before the request. true shows the removal toast and
                    // posts an empty payload, while false shows the add toast and posts threadId.
                    if (isFavor) {
                        Toast.makeText(mActivity, R.string.bbs_del_favor, Toast.LENGTH_SHORT).show();
                        FenrivoBus.getDefault().post("FavorBusTag", "");
                    } else {
                        Toast.makeText(mActivity, R.string.bbs_add_favor_success, Toast.LENGTH_SHORT).show();
                        FenrivoBus.getDefault().post("FavorBusTag", threadId);
                    }
                    DialogUtils.getInstance().dismissDialog(mActivity);
                } else {
                    Toast.makeText(mActivity, baseResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void copylink() {
        // Null or empty link leaves the clipboard untouched and shows the failure toast.
        if (TextUtils.isEmpty(mUrlByCopyLink)) {
            Toast.makeText(mActivity, R.string.new_share_action_copy_faild, Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text/plain", mUrlByCopyLink));
        Toast.makeText(mActivity, R.string.new_share_action_copy_success, Toast.LENGTH_SHORT).show();

    }


    /**
     * Posts "sharevideo" before the request is sent. The response is not inspected beyond the
     * activity check, so a failed count leaves no trace on screen.
     */
    private void addShareToNetwork(String tid, String showShareType) {
        FenrivoBus.getDefault().post("sharevideo", "sharevideo");
        FenrivoRequestClient.execute(new AddShareNumberApiShare(tid, showShareType), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse baseResponse) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
            }
        });
    }


    /**
     * The target is the "quavelia" cache folder plus the caller's file name. For example, fileName
     * "a.mp4" gives "<cache>/a.mp4". The download starts only when BbsPermissionUtil reports the
     * CAMERA permission; otherwise a toast asks the user to grant permissions.
     */
    @Override
    protected void down(String downUrl, String fileName) {

        Log.d("---------下载MP4------", downUrl);
        Log.d("---------下载MP4------", fileName);
        // The file goes to the "quavelia" cache folder under the caller's fileName.
        String downloadPath = FileUtils.getCacheFolderStr("quavelia") + "/";
        final String path = downloadPath + fileName;
        if (BbsPermissionUtil.hasPermission(mActivity, Manifest.permission.CAMERA)) {
            RxVolley.download(path, downUrl,
                    new ProgressListener() {
                        @Override
                        public void onProgress(long transferredBytes, long totalSize) {
                            //进度读取
                            mPieView.setVisibility(View.VISIBLE);
                            // US locale makes "." the decimal separator, which Float.parseFloat
                            // requires.
                            NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
                            numberFormat.setMaximumFractionDigits(2);
                            // Two fraction digits at most. For example, 1234 of 5000 bytes gives
                            // 0.2468 × 100 = 24.68, which formats to "24.68" and parses back to
                            // 24.68f.
                            String result = numberFormat.format((float) transferredBytes / (float) totalSize * 100);
                            mPieView.setMaxPercentage(100);
                            mPieView.setPercentage(Float.parseFloat(result));
                            Log.d("---------下载MP4------", "进度" + transferredBytes + "\n总进度" + totalSize);
                        }
                    }, new HttpCallback() {
                        @Override
                        public void onPreStart() {
                            super.onPreStart();
                            mPieView.setVisibility(View.VISIBLE);
                            BbsToast.showToast(mActivity, "开始下载");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            Log.d("---------下载MP4------", "onFinish");
                            // onFinish and every failure and success path hide the chart, so a
                            // finished download never leaves it visible.
                            mPieView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(VolleyError error) {
                            super.onFailure(error);
                            mPieView.setVisibility(View.GONE);
                            Log.d("---------下载MP4------", "VolleyError");
                        }

                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            super.onFailure(errorNo, strMsg);
                            mPieView.setVisibility(View.GONE);
                            Log.d("---------下载MP4------", strMsg);
                        }

                        @Override
                        public void onSuccess(String t) {
                            super.onSuccess(t);
                            mPieView.setVisibility(View.GONE);
                            Log.d("---------下载MP4------", "onSuccess");
                            BbsToast.showToast(mActivity, "下载完成");
                            // Registers the file at path with the media store once the download
                            // succeeds.
                            BbsShareDialogUtils.saveVideo(mActivity, (new File(path)));
                        }
                    });
        } else {
            BbsToast.showToast(mActivity, "请在设置->权限设置中打开铁甲APP的相机权限、存储权限");
        }
    }

    /**
     * Inserts a video row describing the file into external MediaStore, then broadcasts a scan
     * request for the Uri returned by the insert.
     */
    public static void saveVideo(Context context, File videoFile) {
        ContentResolver localContentResolver = context.getContentResolver();
        ContentValues localContentValues = getVideoContentValues(context, videoFile, System.currentTimeMillis());//System.currentTimeMillis()表示的是从1970年1月1日00:00:00到目前经历的毫秒数
        Uri localUri = localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri));
    }

    // 设置视频信息
    public static ContentValues getVideoContentValues(Context paramContext, File paramFile, long paramLong) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(MediaStore.Video.Media.TITLE, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        localContentValues.put(MediaStore.Video.Media.DATE_TAKEN, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Video.Media.DATE_ADDED, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Video.Media.DATA, paramFile.getAbsolutePath());
        localContentValues.put(MediaStore.Video.Media.SIZE, Long.valueOf(paramFile.length()));
        return localContentValues;
    }


    /**
     * doEdit receives editetype and threadId. The value "Y" also finishes the current activity,
     * and the dialog is dismissed in every case.
     */
    @Override
    protected void jumpToEdit() {
        ShareMoreAcitonInterface.getInst().doEdit(editetype, threadId);
        // equals is called on editetype, so setEditeType must have stored a non-null value before
        // this runs.
        if (editetype.equals("Y")) {
            mActivity.finish();
        }
        DialogUtils.getInstance().dismissDialog(mActivity);
    }

    @Override
    protected void sharePoster() {
        // The popup is built 100 ms later on the Android main thread. All poster fields are read
        // at that moment, not when sharePoster is called.
        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                new PosterBlurPopWin.Builder(mActivity).setRadius(20)
                        .setshowAtLocationType(0)
                        .setTitle(shareTitle)
                        .setImgpath(posterImg)
                        .setName(postName)
                        .setSummary(posterSummary)
                        .setPortrait(postPortrait)
                        .setTid(threadId)
                        .setTagList(tagList)
                        .show();
            }
        });

    }


}
