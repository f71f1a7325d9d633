/*
 * Configures and runs a share panel for one thread: a caller gets an instance from init, fills it
 * through chained setters, and the base class later invokes the overridden action methods when the
 * user picks an option. init builds a ShareUtil whose success callback, for logged-in users,
 * offers a link to the share ranking and posts the thread id on the bus. The WeChat and QQ paths
 * each report the share to analytics and to the server, and post feedback JSON under mBusTag.
 * Delete, favor, copy link, edit and poster actions all read the same fields the setters filled,
 * so those setters must run before the panel is used.
 */
package bbs.cehome.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import bbs.cehome.R;
import bbs.cehome.activity.BbsPublishActivity;
import bbs.cehome.activity.BbsRankListActivity;
import bbs.cehome.activity.PostVideoActivity;
import bbs.fenrivo.api.InfoApiAddFavor;
import bbs.fenrivo.api.InfoApiDeleteThread;
import bbs.cehome.fragment.BbsMyThreadListFragment;
import bbs.fenrivo.widget.PosterBlurPopWin;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoDialogBuilder;
import fenrivo.sdk.utils.DialogUtils;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.api.InfoApiShare;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.cehomemodel.utils.BaseShareDialogUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.utils.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Instances come only from init, since the constructor is private; every action reads fields at
 * the moment it runs, so a setter called after the panel opens still changes what the next action
 * sends.
 */
public class BbsShareDialogUtils extends BaseShareDialogUtils {
    /**
     * Tag under which shareWechat, shareWxArictle and each statistics method post the feedback
     * JSON; it is used exactly as set, including when setBusTag was never called.
     */
    private String mBusTag;

    /**
     * Chooses between the five-argument and six-argument analytics call in every statistics
     * method; when true, eventName is passed as the extra sixth argument.
     */
    private boolean isEvent;
    private String eventName;
    /**
     * Text that copylink places on the clipboard; null or empty makes copylink show the failure
     * toast instead.
     */
    private String mUrlByCopyLink;
    /**
     * Read only by jumpToEdit, which calls equals on it against "N" and "Y", so it must be set
     * before the edit action runs.
     */
    private String editetype;
    /**
     * This field and the three below are read only by sharePoster to fill the poster popup.
     */
    private String postPortrait;
    private String posterImg;
    private String postName;
    private List<String> tagList;

    /**
     * Builds the ShareUtil right after construction, so the success listener exists before any
     * share is attempted; callers chain setters on the returned object.
     */
    public static BbsShareDialogUtils init(Activity activity) {
        BbsShareDialogUtils inst = new BbsShareDialogUtils(activity);
        inst.initShareUtil();
        return inst;
    }

    /**
     * Returns without building anything when there is no activity; otherwise replaces mShareUtil
     * with one whose failure callback is empty and whose success callback shows the ranking
     * dialog.
     */
    public void initShareUtil() {
        if (mActivity == null) {
            return;
        }
        mShareUtil = new ShareUtil(mActivity, new ShareUtil.ShareStatusListener() {
            @Override
            public void onSuccess(SHARE_MEDIA share_media) {
                // Guests get neither the dialog nor the RNShare post.
                if (!BbsGlobal.getInst().isLogin()){
                    return;
                }
                ButtonIconDialog buttonIconDialog = new ButtonIconDialog(mActivity, mActivity.getString(R.string.share_success_title),
                        R.mipmap.icon_share_success, true,
                        mActivity.getString(R.string.share_sub_title))
                        .builder()
                        .setPositiveButton(mActivity.getString(R.string.share_success_go),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Logs the click together with the current mSource, then
                                        // opens the ranking list with argument 1.
                                        SensorsEvent.shareEvent(mActivity, "APP分享规则优化1212", "点击查看分享排名", mSource);
                                        mActivity.startActivity(BbsRankListActivity.buildIntent(mActivity, 1));
                                    }
                                })
                        .setNegativeButton("", false, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });

                buttonIconDialog.show();
                // threadId is read when the callback fires, so the value from the latest
                // setThreadId call is posted.
                FenrivoBus.getDefault().post("RNShare", threadId);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Stores the activity in the base-class field that every action and callback in this class
     * uses.
     */
    private BbsShareDialogUtils(Activity activity) {
        super();
        mActivity = activity;
    }

    /**
     * Each setter stores one value without checking it and returns this, so calls can be chained
     * in any order.
     */
    public BbsShareDialogUtils setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public BbsShareDialogUtils setShareContent(String shareContent) {
        this.shareContent = shareContent;
        return this;
    }

    public BbsShareDialogUtils setSharePosterSummary(String posterSummary) {
        this.posterSummary = posterSummary;
        return this;
    }

    public BbsShareDialogUtils setShareTitleUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

    public BbsShareDialogUtils setShareImgUrl(String shareImgUrl) {
            this.shareImgUrl = shareImgUrl;
            return this;
        }
    public BbsShareDialogUtils setShareMinImg(String shareMinImg) {
            this.shareMinImg = shareMinImg;
            return this;
        }

    /**
     * Stored as datelineStr and passed as the second argument of every analytics call.
     */
    public BbsShareDialogUtils setDateLineStr(String mDateLineStr) {
        this.datelineStr = mDateLineStr;
        return this;
    }
    /**
     * A null or empty thread id makes the statistics methods, delete and favor return without
     * doing anything.
     */
    public BbsShareDialogUtils setThreadId(String threadId) {
        this.threadId = threadId;
        return this;
    }

    public BbsShareDialogUtils setBusTag(String busTag) {
        this.mBusTag = busTag;
        return this;
    }

    public BbsShareDialogUtils setEvent(boolean isevent) {
        this.isEvent = isevent;
        return this;
    }

    public BbsShareDialogUtils setEventName(String mEventName) {
        this.eventName = mEventName;
        return this;
    }

    /**
     * Link used only by copylink.
     */
    public BbsShareDialogUtils setUrlBylink(String mUrlBylink) {
        mUrlByCopyLink = mUrlBylink;
        return this;
    }

    public BbsShareDialogUtils setShowFavor(boolean isShowFavor) {
        showFavorTv = isShowFavor;
        return this;
    }

    public BbsShareDialogUtils setIsFavor(boolean isFavor) {
        this.isFavor = isFavor;
        return this;
    }

    public BbsShareDialogUtils setShowDelete(boolean isShowDelete) {
        showDeleteTv = isShowDelete;
        return this;
    }
    public BbsShareDialogUtils setShowEdite(boolean isShowEdite) {
        showEditByQA = isShowEdite;
        return this;
    }

    public BbsShareDialogUtils setShowPoster(boolean isShowPoster) {
        this.isShowPoster = isShowPoster;
        return this;
    }

    public BbsShareDialogUtils setShareMin(boolean isMiniWX) {
        this.isMiniWX = isMiniWX;
        return this;
    }
    public BbsShareDialogUtils setMoney(String mMoney) {
        this.mMoney = mMoney;
        return this;
    }
    public BbsShareDialogUtils setRegularCopywriting(String mRegularCopywriting) {
        this.mRegularCopywriting = mRegularCopywriting;
        return this;
    }
    public BbsShareDialogUtils setEditeType(String mEditeType) {
        this.editetype = mEditeType;
        return this;
    }


    public BbsShareDialogUtils setHideAction(boolean hideAction) {
        this.hideAction = hideAction;
        return this;
    }

    public BbsShareDialogUtils setShowPannelHead(boolean showPannelHead) {
        this.showPannelHead = showPannelHead;
        return this;
    }

    public BbsShareDialogUtils setSource(String source) {
        this.mSource = source;
        return this;
    }

    public BbsShareDialogUtils setPostPortrait(String postPortrait) {
        this.postPortrait = postPortrait;
        return this;
    }
    public BbsShareDialogUtils setPostImg(String posterImg) {
        this.posterImg = posterImg;
        return this;
    }

    public BbsShareDialogUtils setTagList(List<String> tagList) {
        this.tagList = tagList;
        return this;
    }

    public BbsShareDialogUtils setPostName(String postName) {
        this.postName = postName;
        return this;
    }

    /**
     * Posts feedback JSON under mBusTag, then runs weChatStatistics, which posts it again when
     * threadId is set; if shareFeedback throws, both the post and weChatStatistics are skipped,
     * but the base share still runs.
     */
    @Override
    public void shareWechat() {
        try {
            String jstr2 = JavaScriptinterfaceHandle.shareFeedback();
            FenrivoBus.getDefault().post(mBusTag, jstr2);
            weChatStatistics();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.shareWechat();
    }

    /**
     * Unlike shareWechat, statistics run first here, so they still happen when shareFeedback
     * throws; only the extra bus post is then lost before the base share runs.
     */
    @Override
    public void shareWxArictle() {
        try {
            weChatCommentStatistics();
            String jstr2 = JavaScriptinterfaceHandle.shareFeedback();
            FenrivoBus.getDefault().post(mBusTag, jstr2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.shareWxArictle();
    }

    /**
     * Adds nothing beyond the base behavior.
     */
    @Override
    public void shareMiniChat() {

        super.shareMiniChat();
    }

    /**
     * Only with a thread id: reports the share through addShareToNetwork, logs it with the
     * WeChat-friend channel label, then posts feedback JSON under mBusTag.
     */
    @Override
    protected void weChatStatistics() {
        if (!TextUtils.isEmpty(threadId)) {
            addShareToNetwork(threadId);
            // With isEvent false eventName is left out; with isEvent true and eventName "x", "x"
            // is appended as the sixth argument.
            if (isEvent==false) {
                SensorsEvent.shareEvent(mActivity,datelineStr, shareTitle, threadId, "微信好友");
            } else {
                SensorsEvent.shareEvent(mActivity,datelineStr, shareTitle, threadId, "微信好友", eventName);
            }
            try {
                String jstr2 = JavaScriptinterfaceHandle.shareFeedback();
                FenrivoBus.getDefault().post(mBusTag, jstr2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same three steps as weChatStatistics, but with the WeChat Moments channel label.
     */
    @Override
    protected void weChatCommentStatistics() {
        if (!TextUtils.isEmpty(threadId)) {
            addShareToNetwork(threadId);
            if (isEvent==false) {
                SensorsEvent.shareEvent(mActivity,datelineStr, shareTitle, threadId, "微信朋友圈");
            } else {
                SensorsEvent.shareEvent(mActivity,datelineStr, shareTitle, threadId, "微信朋友圈", eventName);
            }
            try {
                String jstr2 = JavaScriptinterfaceHandle.shareFeedback();
                FenrivoBus.getDefault().post(mBusTag, jstr2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same three steps as weChatStatistics, with the QQ-friend channel label.
     */
    @Override
    protected void QQStatistics() {
        if (!TextUtils.isEmpty(threadId)) {
            addShareToNetwork(threadId);
            if (isEvent==false) {
                SensorsEvent.shareEvent(mActivity,datelineStr, shareTitle, threadId, "QQ好友");
            } else {
                SensorsEvent.shareEvent(mActivity,datelineStr, shareTitle, threadId, "QQ好友", eventName);
            }
            try {

                String jstr2 = JavaScriptinterfaceHandle.shareFeedback();

                FenrivoBus.getDefault().post(mBusTag, jstr2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same three steps as weChatStatistics, with the QQ Zone channel label.
     */
    @Override
    protected void qzoneStatistics() {
        if (!TextUtils.isEmpty(threadId)) {
            addShareToNetwork(threadId);
            if (isEvent==false) {
                SensorsEvent.shareEvent(mActivity,datelineStr, shareTitle, threadId, "QQ空间");
            } else {
                SensorsEvent.shareEvent(mActivity,datelineStr, shareTitle, threadId, "QQ空间", eventName);
            }
            try {
                String jstr2 = JavaScriptinterfaceHandle.shareFeedback();
                FenrivoBus.getDefault().post(mBusTag, jstr2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty thread id returns silently, and a guest is sent to login instead of seeing the
     * confirmation; only the positive button sends the delete request.
     */
    @Override
    protected void delete() {
        if (TextUtils.isEmpty(threadId)) {
            return;
        }
        if (!BbsGlobal.getInst().isLogin()) {
            mActivity.startActivity(LoginActivity.buildIntent(mActivity));
            return;
        }
        FenrivoDialogBuilder deleteDialog = new FenrivoDialogBuilder(mActivity);
        deleteDialog.setTitle(R.string.bbs_delete_thread_title);
        deleteDialog.setMessage(R.string.are_u_sure_delete_it);
        deleteDialog.setNegativeButton(R.string.bbs_dont_delete_thread,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        deleteDialog.setPositiveButton(R.string.bbs_browser_delete,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FenrivoRequestClient.execute(new InfoApiDeleteThread(threadId),
                                new APIFinishCallback() {
                                    @Override
                                    public void OnRemoteApiFinish(FenrivoBasicResponse r) {
                                        // The response can arrive after the screen is gone; a
                                        // missing or finishing activity ends the callback before
                                        // any toast or navigation.
                                        if (null == mActivity || mActivity.isFinishing()) {
                                            return;
                                        }
                                        // Status 0 counts as success; any other status shows the
                                        // server's message and leaves the screen open.
                                        if (r.mStatus == 0) {
                                            // On success, lists are told to refresh and other
                                            // screens to finish through the bus, this activity
                                            // finishes, and the thread-list fragment's static
                                            // ISREFRESH flag is set for its next check.
                                            FenrivoBus.getDefault().post("RefreshList", "");
                                            Toast.makeText(mActivity,
                                                    R.string.bbs_delete_thread_success,
                                                    Toast.LENGTH_SHORT).show();
                                            FenrivoBus.getDefault().post("FinishBusTag", "");
                                            mActivity.finish();
                                            BbsMyThreadListFragment.ISREFRESH= true;
                                            DialogUtils.getInstance().dismissDialog(mActivity);
                                        }else {
                                            Toast.makeText(mActivity,
                                                    r.mMsg, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    };
                });
        deleteDialog.show();

    }

    /**
     * Sends the thread id with the current isFavor value; the response handler reads isFavor again
     * to pick the toast and bus payload, so it should not change while the request is pending.
     */
    @Override
    protected void favor() {
        if (TextUtils.isEmpty(threadId)) {
            return;
        }
        if (!BbsGlobal.getInst().isLogin()) {
            mActivity.startActivity(LoginActivity.buildIntent(mActivity));
            return;
        }

        FenrivoRequestClient.execute(new InfoApiAddFavor(threadId, isFavor), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse r) {
                if (null == mActivity || mActivity.isFinishing()) {
                    return;
                }
                // Status 0 counts as success; any other status only shows the server message and
                // keeps the dialog open.
                if (r.mStatus == 0) {
                    // The style gets the inverted value, e.g. isFavor false gives true; isFavor
                    // itself is not updated here.
                    changeFavorStyle(Boolean.valueOf(!isFavor));
                    // With isFavor true the removal toast is shown and FavorBusTag carries an
                    // empty string; otherwise the added toast is shown and it carries the thread
                    // id.
                    if (isFavor) {
                        Toast.makeText(mActivity, R.string.bbs_del_favor,
                                Toast.LENGTH_SHORT).show();
                        FenrivoBus.getDefault().post("FavorBusTag", "");
                    } else {
                        Toast.makeText(mActivity, R.string.bbs_add_favor_success,
                                Toast.LENGTH_SHORT).show();
                        FenrivoBus.getDefault().post("FavorBusTag", threadId);
                    }
                    DialogUtils.getInstance().dismissDialog(mActivity);
                } else {
                    Toast.makeText(mActivity, r.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A null or empty link shows the failure toast and copies nothing; otherwise the link goes to
     * the clipboard as plain text whose label is "text/plain".
     */
    @Override
    protected void copylink() {
        if (TextUtils.isEmpty(mUrlByCopyLink)) {
            Toast.makeText(mActivity, R.string.new_share_action_copy_faild,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardManager clip=(ClipboardManager)  mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("text/plain", mUrlByCopyLink));
        Toast.makeText(mActivity,com.calvofen.R.string.new_share_action_copy_success, Toast.LENGTH_SHORT).show();
    }


    /**
     * Posts "sharevideo" on the bus, then sends a share request with the thread id and type "T";
     * the response is ignored beyond the activity check.
     */
    private void addShareToNetwork(String shareTid){
        FenrivoBus.getDefault().post("sharevideo", "sharevideo");
        FenrivoRequestClient.execute(new InfoApiShare(shareTid,"T"), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse r) {
                if (null == mActivity || mActivity.isFinishing()) {
                    return;
                }
            }
        });
    }

    /**
     * "N" opens the publish screen for the thread and keeps this activity; "Y" opens the video
     * post screen and finishes this activity; any other value opens nothing. The dialog is
     * dismissed after either branch or neither.
     */
    @Override
    protected void jumpToEdit() {
        if (editetype.equals("N")){
            mActivity.startActivity(BbsPublishActivity.buildIntent(mActivity, threadId));
        }else  if (editetype.equals("Y")){
            PostVideoActivity.Companion.startPostVideoActivity(mActivity, "", "",   threadId, 1);
            mActivity.finish();
        }
        DialogUtils.getInstance().dismissDialog(mActivity);
    }

    /**
     * Shows the poster popup after a 100 ms timer on the main thread; the fields are read when the
     * timer fires, not when sharePoster is called.
     */
    @Override
    protected void sharePoster() {
        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Radius 20 and location type 0 are fixed; title, summary and thread id
                        // come from base-class fields, while image, name, portrait and tags come
                        // from this class's poster setters.
                        new PosterBlurPopWin.Builder(mActivity)
                                .setRadius(20)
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
