/*
 * Drives the share panel for a question: fluent setters fill fields, most of them inherited from
 * BaseShareDialogUtils, and overridden hooks add question-specific behavior. Each share-channel
 * statistics hook reports the share to the server through InfoApiShare and logs an analytics
 * event. favor and delete check login, send a request and, on success, set static refresh flags
 * read by other screens. copylink puts the H5 URL on the clipboard. Instances should come from
 * init(), since only it builds the ShareUtil whose success listener triggers HuoDongHeZi and a
 * success dialog.
 */
package com.calvofen.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoDialogBuilder;
import fenrivo.sdk.utils.DialogUtils;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.api.InfoApiShare;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.BaseShareDialogUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.huodonghezi.HuoDongHeZi;
import com.fenrivo.utils.ShareUtil;
import com.calvofen.R;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.api.QApiCollectQuestion;
import com.calvofen.api.QApiRemoveQuestion;
import com.calvofen.fragment.QAClassListFragment;
import com.calvofen.fragment.QAFavorListFragment;
import com.calvofen.fragment.QAHomeFragment;
import com.pelnovik.hezisdk.bean.HzSDKBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class QAShareUtils extends BaseShareDialogUtils {

    private String mH5Url;//H5的url
    private String qid;//问题id
    private String mQaUserName;

    /**
     * Use this rather than the constructor, which sets only mActivity and leaves mShareUtil
     * unbuilt.
     */
    public static QAShareUtils init(Activity context){
        QAShareUtils inst = new QAShareUtils(context);
        inst.initShareUtil();
        return inst;
    }

    private void initShareUtil() {
        mShareUtil = new ShareUtil(mActivity,new ShareUtil.ShareStatusListener() {
            @Override
            public void onSuccess(SHARE_MEDIA share_media) {
                // 分享成功调用活动盒子回调，只有登录用户才回调
                if (!BbsGlobal.getInst().isLogin()) {
                    return;
                }
                // For a logged-in user the share is reported to HuoDongHeZi under "type_share",
                // then a dialog offers to open the share ranking.
                HzSDKBean hzSDKBean = BbsGlobal.getInst().initHzSDKBean();
                HuoDongHeZi.getInstance().tigger(mActivity, hzSDKBean, "type_share");

                ButtonIconDialog buttonIconDialog = new ButtonIconDialog(
                        mActivity,
                        mActivity.getString(R.string.share_success_title),
                        R.mipmap.icon_share_success,
                        true,
                        mActivity.getString(R.string.share_sub_title)
                );

                buttonIconDialog.builder()
                        .setPositiveButton(mActivity.getString(R.string.share_success_go), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SensorsEvent.shareEvent(mActivity, "APP分享规则优化1212", "点击查看分享排名", mSource);

                                // Opens the screen through the implicit action
                                // "BbsRankListActivity", with CurrentPageIndex 1 as an extra.
                                Intent bbsScoreActivity = new Intent("BbsRankListActivity");
                                bbsScoreActivity.putExtra("CurrentPageIndex", 1);
                                mActivity.startActivity(bbsScoreActivity);
                            }
                        })
                        .setNegativeButton("", false, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .show();
            }

            // Failed shares produce no feedback.
            @Override
            public void onFail() {

            }
        });
    }

    public QAShareUtils(Activity context) {
        mActivity = context;
    }

    public QAShareUtils setH5Url(String url){
        this.mH5Url=url;
        return this;
    }
    /**
     * Like most setters here, this writes a field not declared in this class and returns this for
     * chaining; only qid, mH5Url and mQaUserName are declared here.
     */
    public QAShareUtils setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public QAShareUtils setShareContent(String shareContent) {
        this.shareContent = shareContent;
        return this;
    }

    public QAShareUtils setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public QAShareUtils setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
        return this;
    }

    public QAShareUtils setDateLineStr(String datelineStr) {
        this.datelineStr = datelineStr;
        return this;
    }

    public QAShareUtils setBusTag(String busTag){
        this.mBusTag=busTag;
        return this;
    }

    public QAShareUtils setShowDelete(boolean showDelete){
        this.showDeleteTv=showDelete;
        return this;
    }

    public QAShareUtils setShowFavor(boolean showFavor){
        this.showFavorTv=showFavor;
        return this;
    }

    public QAShareUtils setQid(String qid){
        this.qid=qid;
        return this;
    }

    /**
     * Current favored state; favor() sends it with the request and uses its inverse as the new
     * state.
     */
    public QAShareUtils setIsFavor(boolean isFavor){
        this.isFavor=isFavor;
        return this;
    }
    public QAShareUtils setQaUserName(String s){
        this.mQaUserName=s;
        return this;
    }

    public QAShareUtils setShowPannelHead(boolean b){
        showPannelHead = b;
        return this;
    }


    public QAShareUtils setMoney(String money){
        this.mMoney=money;
        return this;
    }

    public QAShareUtils setRegularCopywriting(String regularCopywriting){
        this.mRegularCopywriting=regularCopywriting;
        return this;
    }

    public QAShareUtils setSource(String source){
        this.mSource=source;
        return this;
    }

    public QAShareUtils isShowEdit(boolean showEdit){
        this.showEditByQA=showEdit;
        return this;
    }
    /**
     * 分享到微信好友
     */
    @Override
    public void shareWechat() {
        // Besides the base share, logs "邀请回答" with an empty user name, unlike the "分享问题" events in
        // the statistics hooks below, which carry mQaUserName.
        super.shareWechat();
        SensorsEvent.QaShareEvent(mActivity,"邀请回答", qid,shareTitle,"","微信好友");
    }
    /**
     * 分享到微信朋友圈
     */
    @Override
    public void shareWxArictle() {
        super.shareWxArictle();
        SensorsEvent.QaShareEvent(mActivity,"邀请回答", qid,shareTitle,"","微信朋友圈");
    }

    @Override
    protected void weChatStatistics() {
        // Each statistics hook first reports the share to the server, then logs "分享问题" with its
        // channel name; the four hooks differ only in that name.
        addShareToNetwork();
        SensorsEvent.QaShareEvent(mActivity,"分享问题",qid,shareTitle,mQaUserName,"微信好友");
    }

    @Override
    protected void weChatCommentStatistics() {
        addShareToNetwork();
        SensorsEvent.QaShareEvent(mActivity,"分享问题",qid,shareTitle,mQaUserName,"微信朋友圈");
    }

    @Override
    protected void QQStatistics() {
        addShareToNetwork();
        SensorsEvent.QaShareEvent(mActivity,"分享问题",qid,shareTitle,mQaUserName,"QQ好友");
    }

    @Override
    protected void qzoneStatistics() {
        addShareToNetwork();
        SensorsEvent.QaShareEvent(mActivity,"分享问题",qid,shareTitle,mQaUserName,"QQ空间");
    }

    @Override
    protected void favor() {
        // Without a qid nothing happens; a logged-out user is sent to the login screen instead of
        // sending the request.
        if (TextUtils.isEmpty(qid)) {
            return;
        }
        //获取并判断登陆信息
        if (!BbsGlobal.getInst().isLogin()) {
            Intent intent = LoginActivity.buildIntent(mActivity);
            mActivity.startActivity(intent);
            return;
        }

        // The current isFavor is sent with the qid; the reply handler below treats success as
        // flipping that state.
        FenrivoRequestClient.execute(new QApiCollectQuestion(qid, isFavor), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The reply may arrive after the activity is gone or finishing; it is then dropped
                // without feedback.
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                if (response.mStatus == 0) {
                    // On success the detail page's static flag gets the flipped state and the
                    // favorites list is marked to reload. The toast then branches on isFavor: true
                    // shows the cancel message, false logs the favor event and shows the success
                    // message.
                    QADetailWebViewActivity.isFavor = !isFavor;
                    QAFavorListFragment.REFRESHLIST = true;
                    changeFavorStyle();

                    if (isFavor) {
                        Toast.makeText(mActivity, R.string.bbs_cannel_fav, Toast.LENGTH_SHORT).show();
                    } else {
                        SensorsEvent.QaFaverEvent(mActivity,qid,shareTitle,mQaUserName);/*收藏问题*/
                        Toast.makeText(mActivity, R.string.qa_favor_success, Toast.LENGTH_SHORT).show();
                    }
                    DialogUtils.getInstance().dismissDialog(mActivity);
                } else {
                    // On failure the server's message is shown and no state is changed.
                    Toast.makeText(mActivity, response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void delete() {
        // Same qid and login guards as favor(); deletion then waits for confirmation in a
        // two-button dialog.
        if (TextUtils.isEmpty(qid)) {
            return;
        }
        //获取并判断登陆信息
        if (!BbsGlobal.getInst().isLogin()) {
            Intent intent = LoginActivity.buildIntent(mActivity);
            mActivity.startActivity(intent);
            return;
        }

        FenrivoDialogBuilder mBuilder = new FenrivoDialogBuilder(mActivity);
        mBuilder.setTitle("删除问答");
        mBuilder.setMessage("要删除这个问答吗？");
        mBuilder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        mBuilder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The confirm dialog closes before the request is sent, so the outcome is shown
                // only by toast.
                dialogInterface.dismiss();
                FenrivoRequestClient.execute(new QApiRemoveQuestion(qid), new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }
                        if (response.mStatus == 0) {
                            // The delete event is logged only while still logged in, since the
                            // user name comes from the current user entity.
                            if (BbsGlobal.getInst().isLogin()) {
                                SensorsEvent.QaDeleteEvent(mActivity,qid,shareTitle,BbsGlobal.getInst().getUserEntity().getUserName());/*删除问题*/
                            }
                            // Static flags tell the home and class list screens to reload, and
                            // "DeleteBusTag" is posted on the bus with an empty payload for any
                            // subscriber.
                            QAHomeFragment.ISREFRESH = true;
                            QAClassListFragment.ISREFRESH = true;/*刷新问题列表*/
                            Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                            FenrivoBus.getDefault().post("DeleteBusTag", "");
                            DialogUtils.getInstance().dismissDialog(mActivity);
                        } else {
                            Toast.makeText(mActivity, response.mMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        mBuilder.show();
    }

    @Override
    protected void copylink() {
        // With no H5 URL a failure toast is shown and the clipboard is left untouched.
        if(TextUtils.isEmpty(mH5Url)){
            Toast.makeText(mActivity, R.string.new_share_action_copy_faild, Toast.LENGTH_SHORT).show();
            return;
        }
        SensorsEvent.QaShareEvent(mActivity,"分享问题",qid,shareTitle,"","复制链接");
        ClipboardManager clip = (ClipboardManager)mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The URL is stored as plain text under the clip label "text/plain".
        clip.setPrimaryClip(ClipData.newPlainText("text/plain",mH5Url));
        Toast.makeText(mActivity, R.string.new_share_action_copy_success, Toast.LENGTH_SHORT).show();
    }

    private void addShareToNetwork(){
        // Reports a share of type "QA" for this qid; with no qid nothing is sent. The reply is
        // read only for the activity check and is otherwise ignored.
        if(TextUtils.isEmpty(qid)){
            return;
        }
        FenrivoRequestClient.execute(new InfoApiShare(qid,"QA"), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (mActivity== null || mActivity.isFinishing()) {
                    return;
                }
            }
        });
    }
}
