/*
 * Builds and shows the share panel for information pages on top of a shared base dialog class.
 * Callers start with init, which creates the instance and its ShareUtil, then chain setters that
 * fill inherited and local fields, and finally call show, as the web bridge's share handler does.
 * Each overridden channel hook records the share with a network request and an analytics event,
 * then posts a feedback JSON string under mBusTag. copylink puts the copy URL on the clipboard.
 */
package com.quavelia.cehomeinformation.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.BaseShareDialogUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.utils.ShareUtil;
import com.quavelia.cehomeinformation.R;
import com.quavelia.cehomeinformation.api.InfoAddShare;
import com.quavelia.cehomeinformation.js.InfoJavaScriptinterfaceHJandle;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;

/**
 * 分享dialog
 */

public class InfoShareDialogUtils extends BaseShareDialogUtils {


    /**
     * The type and id of the shared item go into the network share record, and mId also feeds the
     * analytics event.
     */
    private String mType;
    private String mId;
    /**
     * Holds the text copied by copylink, kept apart from shareUrl, although the web bridge passes
     * the same threadUrl to both.
     */
    private String mUrlByCopyLink;


    /**
     * The constructor is private, so instances come only from init, which also sets up mShareUtil
     * before any setter runs.
     */
    private InfoShareDialogUtils(Activity activity) {
        mActivity = activity;
    }


    public static InfoShareDialogUtils init(Activity activity) {
        InfoShareDialogUtils inst = new InfoShareDialogUtils(activity);
        inst.initShareUtil();
        return inst;
    }

    /**
     * On success, a confirmation dialog is shown only to a logged-in user. Its two buttons only
     * record the click for analytics, and the negative button gets an empty label.
     */
    public void initShareUtil() {
        mShareUtil = new ShareUtil(mActivity, new ShareUtil.ShareStatusListener() {
            @Override
            public void onSuccess(SHARE_MEDIA share_media) {
                if (!BbsGlobal.getInst().isLogin()) {
                    return;
                }
                new ButtonIconDialog(mActivity, mActivity.getString(R.string.share_success_title),
                        R.mipmap.icon_share_success)
                        .builder()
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
                        }).show();
            }

            @Override
            public void onFail() {

            }

        });
    }


    public InfoShareDialogUtils setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public InfoShareDialogUtils setShareContent(String shareContent) {
        this.shareContent = shareContent;
        return this;
    }

    /**
     * Fills the inherited shareUrl field, even though the setter name says title URL.
     */
    public InfoShareDialogUtils setShareTitleUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;

    }

    public InfoShareDialogUtils setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
        return this;
    }

    public InfoShareDialogUtils setDateLineStr(String datelineStr) {
        this.datelineStr = datelineStr;
        return this;
    }


    public InfoShareDialogUtils setBusTag(String busTag) {
        mBusTag = busTag;
        return this;

    }


    public InfoShareDialogUtils setType(String type) {
        mType = type;
        return this;
    }

    public InfoShareDialogUtils setId(String id) {
        mId = id;
        return this;

    }


    public InfoShareDialogUtils setMoney(String money) {
        this.mMoney = money;
        return this;
    }

    public InfoShareDialogUtils setRegluarCopyWriting(String regluarCopyWriting) {
        this.mRegularCopywriting = regluarCopyWriting;
        return this;
    }

    public InfoShareDialogUtils setUrlByCopyLink(String urlByCopyLink) {
        this.mUrlByCopyLink = urlByCopyLink;
        return this;
    }


    public InfoShareDialogUtils setShowPannelHead(boolean showPannelHead) {
        this.showPannelHead = showPannelHead;
        return this;
    }

    public InfoShareDialogUtils setSource(String source) {
        mSource = source;
        return this;
    }

    /**
     * Each channel hook sends its own channel code with the network record and its own label with
     * the analytics event, for example "4" with the WeChat friend label here. If building the
     * feedback JSON fails, the stack trace is printed and nothing is posted, but the record and
     * the event have already gone out.
     */
    @Override
    protected void weChatStatistics() {
        addShareToNetwork("4");

        SensorsEvent.infoShare(mActivity, datelineStr, shareTitle, mId, "微信好友");

        try {
            String resultJson = InfoJavaScriptinterfaceHJandle.shareFeedback();
            FenrivoBus.getDefault().post(mBusTag, resultJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void weChatCommentStatistics() {
        // This hook follows the same order as the WeChat friend hook, using code "5" and the
        // Moments label.
        addShareToNetwork("5");

        SensorsEvent.infoShare(mActivity, datelineStr, shareTitle, mId, "微信朋友圈");

        try {
            String resultJson = InfoJavaScriptinterfaceHJandle.shareFeedback();
            FenrivoBus.getDefault().post(mBusTag, resultJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void QQStatistics() {
        addShareToNetwork("6");

        SensorsEvent.infoShare(mActivity, datelineStr, shareTitle, mId, "QQ好友");

        try {
            String resultJson = InfoJavaScriptinterfaceHJandle.shareFeedback();
            FenrivoBus.getDefault().post(mBusTag, resultJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void qzoneStatistics() {
        addShareToNetwork("2");

        SensorsEvent.infoShare(mActivity, datelineStr, shareTitle, mId, "QQ空间");

        try {
            String resultJson = InfoJavaScriptinterfaceHJandle.shareFeedback();
            FenrivoBus.getDefault().post(mBusTag, resultJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void copylink() {
        // An empty or null copy URL shows the failure toast and leaves the clipboard untouched.
        // Otherwise, the URL is stored as a plain-text clip and the success toast follows.
        if (TextUtils.isEmpty(mUrlByCopyLink)) {
            Toast.makeText(mActivity, R.string.new_share_action_copy_faild, Toast.LENGTH_SHORT).show();
        } else {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("text/plain", mUrlByCopyLink);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            Toast.makeText(mActivity, R.string.new_share_action_copy_success, Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * 埋点新增分享
     */
    private void addShareToNetwork(final String shareChannel) {
        // A logged-out user is still recorded, with a null uid.
        String uid = BbsGlobal.getInst().isLogin() ? BbsGlobal.getInst().getUserEntity().getEuid() : null;
        InfoAddShare shareTrack = new InfoAddShare(mType, mId, "5", shareChannel, uid);
        // The request runs through the shared client, and its response is not read.
        FenrivoRequestClient.execute(shareTrack, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (mActivity != null && mActivity.isFinishing()) {
                    return;
                }

            }
        });
    }

}
