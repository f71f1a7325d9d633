/*
 * Configures and runs a share panel for job content on top of BaseShareDialogUtils. init builds
 * the instance, stores the share type and installs a ShareUtil status listener. The chainable
 * setters fill the base class's share fields and this class's own fields. The overridden share and
 * statistics hooks report a Sensors event with a channel label and the stored type. The statistics
 * hooks also post a share record when a qid is set, and copylink copies mH5Url to the clipboard.
 */
package com.fenrivo.job.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.api.InfoApiShare;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.BaseShareDialogUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.job.R;
import com.fenrivo.utils.ShareUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Instances are configured by chaining setters and read by the base class's share actions, so a
 * setter only takes effect for actions that run after it.
 */
public class JobShareUtils extends BaseShareDialogUtils {
    private String type;
    private String mH5Url;
    private String qid;
    private String mQaUserName;

    /**
     * Each call builds a new instance. The type is set before the listener is built because share
     * events report it.
     */
    public static JobShareUtils init(Activity activity, String type) {
        JobShareUtils inst = new JobShareUtils(activity);
        inst.setType(type);
        inst.initShareUtil();
        return inst;
    }

    private void initShareUtil() {
        // A successful share shows a confirmation dialog, and a failed share shows an error
        // message.
        mShareUtil = new ShareUtil(mActivity, new ShareUtil.ShareStatusListener() {
            @Override
            public void onSuccess(SHARE_MEDIA media) {
                // Guests get no confirmation dialog after a successful share.
                if (!BbsGlobal.getInst().isLogin()) {
                    return;
                }
                // Both dialog buttons only record click tracking. The negative button is given
                // empty text.
                new ButtonIconDialog(mActivity, mActivity.getString(R.string.share_success_title),
                        R.mipmap.icon_share_success).builder()
                        .setPositiveButton(mActivity.getString(R.string.bbs_verify_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        })
                        .setNegativeButton("", false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        })
                        .show();
            }

            @Override
            public void onFail() {
                T.show(mActivity.getString(R.string.share_error), mActivity);
            }
        });

    }

    /**
     * This class builds mShareUtil only in init, so an instance made with this constructor alone
     * gets no status listener from this class and keeps a null type until setType is called.
     */
    public JobShareUtils(Activity context) {
        this.mActivity = context;
    }


    /**
     * This is a chainable wrapper around setmMoney, so the money value can be set inside a setter
     * chain.
     */
    public JobShareUtils setMoney(String money) {
        setmMoney(money);
        return this;
    }

    @Override
    public void setmMoney(String money) {
        super.setmMoney(money);
    }

    /**
     * Unlike the other setters this returns void, so it cannot be chained. Every Sensors event
     * reads the type at the time the event fires.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Only copylink reads mH5Url. It is separate from shareUrl.
     */
    public JobShareUtils setH5Url(String h5Url) {
        this.mH5Url = h5Url;
        return this;
    }

    public JobShareUtils setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public JobShareUtils setShareContent(String shareContent) {
        this.shareContent = shareContent;
        return this;
    }

    public JobShareUtils setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public JobShareUtils setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
        return this;
    }

    public JobShareUtils setDateLineStr(String datelinestr) {
        this.datelineStr = datelinestr;
        return this;
    }


    public JobShareUtils setBusTag(String busTag) {
        this.mBusTag = busTag;
        return this;
    }

    public JobShareUtils setShowDelete(boolean showDelete) {
        this.showDeleteTv = showDelete;
        return this;
    }

    public JobShareUtils setShowFavor(boolean showFavor) {
        this.showFavorTv = showFavor;
        return this;
    }

    /**
     * With an empty or null qid, the statistics hooks still fire their Sensors events but skip the
     * share record request.
     */
    public JobShareUtils setQid(String qid) {
        this.qid = qid;
        return this;
    }


    public JobShareUtils setIsFavor(boolean isFavor) {
        this.isFavor = isFavor;
        return this;
    }

    public JobShareUtils setQaUserName(String qaUserName) {
        this.mQaUserName = qaUserName;
        return this;
    }


    public JobShareUtils setShowPannelHead(boolean showPannelHead) {
        this.showPannelHead = showPannelHead;
        return this;
    }

    public JobShareUtils setRegularCopywriting(String regularcopywriting) {
        this.mRegularCopywriting = regularcopywriting;
        return this;
    }

    public JobShareUtils setSource(String source) {
        this.mSource = source;
        return this;
    }

    /**
     * The Sensors event fires after the base class's share call returns.
     */
    @Override
    public void shareWechat() {
        super.shareWechat();
        SensorsEvent.cehomejobshare(mActivity, "微信好友", type);
    }

    @Override
    public void shareWxArictle() {
        super.shareWxArictle();
        SensorsEvent.cehomejobshare(mActivity, "微信朋友圈", type);
    }

    /**
     * Each statistics hook first posts the share record and then reports the channel-labelled
     * event.
     */
    @Override
    protected void weChatStatistics() {
        addShareToNetwork();
        SensorsEvent.cehomejobshare(mActivity, "微信好友", type);
    }

    @Override
    protected void weChatCommentStatistics() {
        addShareToNetwork();
        SensorsEvent.cehomejobshare(mActivity, "微信朋友圈", type);
    }

    @Override
    protected void QQStatistics() {
        addShareToNetwork();
        SensorsEvent.cehomejobshare(mActivity, "QQ好友", type);
    }

    @Override
    protected void qzoneStatistics() {
        addShareToNetwork();
        SensorsEvent.cehomejobshare(mActivity, "QQ空间", type);
    }


    @Override
    protected void copylink() {
        // Without an H5 url the copy is refused with a failure message, and no Sensors event is
        // sent.
        if (TextUtils.isEmpty(mH5Url)) {
            Toast.makeText(mActivity, R.string.new_share_action_copy_faild, Toast.LENGTH_SHORT).show();
            return;
        }

        SensorsEvent.cehomejobshare(mActivity, "复制链接", type);

        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is "text/plain" and its text is the H5 url.
        ClipData mClipData = ClipData.newPlainText("text/plain", mH5Url);
        cm.setPrimaryClip(mClipData);

        Toast.makeText(mActivity, R.string.new_share_action_copy_success, Toast.LENGTH_SHORT).show();
    }


    /**
     * The request sends qid with the fixed code "EM" and ignores the reply, so a failure here does
     * not reach the user.
     */
    private void addShareToNetwork() {
        if (TextUtils.isEmpty(qid)) {
            return;
        }
        FenrivoRequestClient.execute(new InfoApiShare(qid, "EM"), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse result) {
                if ((mActivity == null) || mActivity.isFinishing()) {
                }

            }
        });


    }

}
