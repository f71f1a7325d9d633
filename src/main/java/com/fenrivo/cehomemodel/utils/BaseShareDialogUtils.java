/*
 * Builds and shows a share panel dialog whose buttons send a link to WeChat, WeChat Moments, QQ or
 * Qzone through ShareUtil, and whose optional row offers favor, delete, edit, copy, save-poster
 * and download actions. A subclass fills the share strings and show flags, then calls show(),
 * which inflates the layout, applies visibility from those flags and passes the view to
 * DialogUtils. Every button routes to one click listener that dispatches by view id. Before each
 * share it calls an abstract statistics hook, and other actions go to empty protected hooks that
 * subclasses override. For WeChat mini-program shares, the thumbnail is downloaded on a background
 * thread before sharing, while doShare builds the card from a JSON object.
 */
package com.fenrivo.cehomemodel.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import az.plainpie.PieView;

import fenrivo.sdk.utils.DialogUtils;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.widget.PopByRule;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.ShareUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseShareDialogUtils {
    protected Activity mActivity;
    protected ShareUtil mShareUtil;
    protected PieView mPieView;

    protected String shareContent;
    protected String shareTitle;
    protected String shareImgUrl;
    protected String shareUrl;
    protected String shareMinImg;

    protected String posterSummary;

    protected boolean showFavorTv;
    protected boolean showPannelHead;
    protected boolean showDeleteTv;
    /**
     * Defaults to true, so the edit button follows showDeleteTv unless a subclass clears this
     * flag.
     */
    protected boolean showEditByQA = true;
    protected boolean isFavor;
    protected boolean showQQTv;
    protected boolean isShowPoster = false;

    protected String mMoney;
    protected String mSource;
    protected String downLoadUrl;
    protected String downFileName;
    protected String mRegularCopywriting;
    protected boolean showDownTv;

    protected String datelineStr;

    protected TextView mTvfavor;
    protected TextView mTvDelete;
    protected TextView mTvSaveImg;
    protected TextView mTvEdit;

    protected TextView mTvPannelTitle;

    private RelativeLayout mRelativeByShareHead;
    private LinearLayout mLinearLayouByAction;
    /**
     * Holds the panel inflated by the latest show() call, and each call replaces it.
     */
    private View view;
    private View showview;


    protected String threadId;
    protected String strPageName;
    protected String mBusTag;
    /**
     * On the WeChat button, true selects the mini-program card with a downloaded thumbnail instead
     * of a plain link share.
     */
    protected boolean isMiniWX = false;

    /**
     * Returns without showing anything when mActivity is null. The flags and mMoney are read here,
     * so they must be set before the call. The favor, delete, save and edit widgets are bound
     * here, so changeFavorStyle and any subclass code touching them must run after show().
     */
    public void show() {
        if (mActivity == null) {
            return;
        }

        view = LayoutInflater.from(mActivity).inflate(R.layout.umeng_new_share_pannel, null);
        view.findViewById(R.id.share_wechat).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.share_wechat_comment).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.share_qq).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.share_qzone).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.share_cannel).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.share_rule_layout).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.root_view_by_share).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.tv_copy).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.save_img).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.tv_down).setOnClickListener(mOnClickListener);
        mRelativeByShareHead = (RelativeLayout) view.findViewById(R.id.rl_share_head);
        mTvPannelTitle = (TextView) view.findViewById(R.id.tv_share_money);

        mTvfavor = (TextView) view.findViewById(R.id.tv_favor);
        mTvDelete = (TextView) view.findViewById(R.id.tv_delete);
        mTvSaveImg = (TextView) view.findViewById(R.id.save_img);
        mTvEdit = (TextView) view.findViewById(R.id.tv_edit);
        mLinearLayouByAction = (LinearLayout) view.findViewById(R.id.ll_action);

        // Delete and edit use INVISIBLE rather than GONE, so they keep their space in the action
        // row when hidden, while the other optional items collapse. Edit appears only when
        // showDeleteTv and showEditByQA are both true.
        mTvDelete.setVisibility(showDeleteTv ? View.VISIBLE : View.INVISIBLE);
        mTvEdit.setVisibility((showDeleteTv && showEditByQA) ? View.VISIBLE : View.INVISIBLE);
        mTvSaveImg.setVisibility(isShowPoster ? View.VISIBLE : View.GONE);

        mTvfavor.setVisibility(showFavorTv ? View.VISIBLE : View.GONE);
        mRelativeByShareHead.setVisibility(showPannelHead ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.share_qq).setVisibility(showQQTv ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.share_qzone).setVisibility(showQQTv ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_down).setVisibility(showDownTv ? View.VISIBLE : View.GONE);
        // Hides the action row and its divider line together. hideAction is declared below and
        // defaults to false, so the row shows unless a subclass sets it.
        mLinearLayouByAction.setVisibility(hideAction ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.view_line).setVisibility(hideAction ? View.GONE : View.VISIBLE);

        mTvDelete.setOnClickListener(mOnClickListener);
        mTvfavor.setOnClickListener(mOnClickListener);
        mTvEdit.setOnClickListener(mOnClickListener);

        // When StringUtil.isNull reports mMoney as null, the integer 2 is passed as the format
        // argument instead. For example, mMoney "5" formats with "5".
        mTvPannelTitle.setText(mActivity.getString(R.string.money_by_share, !StringUtil.isNull(mMoney) ? mMoney : 2));
        // Runs after the widgets are bound, so the favor button's text and icon match isFavor when
        // the panel opens.
        changeFavorStyle();
        DialogUtils.getInstance().displayDialog(mActivity, view);
    }

    public void setmMoney(String mMoney) {
        this.mMoney = mMoney;
    }

    protected boolean hideAction;

    protected void shareWechat() {
        mShareUtil.shareWechat(shareTitle, shareContent, shareUrl, shareImgUrl);
    }

    protected void sharePoster() {

    }

    /**
     * Uses whatever the bitmap field currently holds. Only returnBitMap assigns it, so before any
     * download it is null.
     */
    protected void shareMiniChat() {
        mShareUtil.shareWeXinMin(shareUrl, bitmap, shareTitle, posterSummary, "pages/postDetail?tid=" + threadId, "YOUR_MINI_PROGRAM_ID");
    }


    protected void shareWxArictle() {
        mShareUtil.shareMonment(shareTitle, shareContent, shareUrl, shareImgUrl);
    }


    /**
     * One listener is shared by every clickable view in the panel. The tracking call at its end
     * runs for every id, including ids that match no branch.
     */
    protected View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View vw) {

            int id = vw.getId();
            // Runs on every click before dispatch. An empty image URL is therefore replaced in the
            // field itself by a fixed fallback image, and later shares reuse that value.
            shareImgUrl = TextUtils.isEmpty(shareImgUrl) ? "https://share.example/img/logo.png" : shareImgUrl;

            if (id == R.id.share_wechat) {//微信
                weChatStatistics();
                // In mini-program mode, the dialog is dismissed right away while returnBitMap's
                // thread is still downloading. Without shareMinImg, only a toast is shown.
                if (isMiniWX) {
                    if (!StringUtil.isNull(shareMinImg)) {
                        returnBitMap(shareMinImg);
                    } else {
                        Toast.makeText(mActivity, "分享失败请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mShareUtil.shareWechat(shareTitle, shareContent, shareUrl, shareImgUrl);
                }

                DialogUtils.getInstance().dismissDialog(mActivity);
            } else if (id == R.id.share_wechat_comment) {//朋友圈
                weChatCommentStatistics();
                mShareUtil.shareMonment(shareTitle, shareContent, shareUrl, shareImgUrl);
                DialogUtils.getInstance().dismissDialog(mActivity);
            } else if (id == R.id.share_qq) {//qq
                QQStatistics();
                mShareUtil.shareQQ(shareTitle, shareContent, shareUrl, shareImgUrl);
                DialogUtils.getInstance().dismissDialog(mActivity);
            } else if (id == R.id.share_qzone) {//qq空间
                qzoneStatistics();
                mShareUtil.shareQzone(shareTitle, shareContent, shareUrl, shareImgUrl);
                DialogUtils.getInstance().dismissDialog(mActivity);
            } else if (id == R.id.tv_favor) {//收藏
                favor();
            } else if (id == R.id.tv_delete) {
                delete();
            } else if (id == R.id.tv_copy) {
                copylink();
                DialogUtils.getInstance().dismissDialog(mActivity);
            } else if (id == R.id.tv_edit) {
                jumpToEdit();
            } else if (id == R.id.share_rule_layout) {
                SensorsEvent.shareEvent(mActivity, "APP分享规则优化1212", "点击查看分享规则", mSource);
                PopByRule.Builder builder = new PopByRule.Builder(mActivity)
                        .setRadius(10)
                        .setshowAtLocationType(0)
                        .setShowCloseButton(true)
                        .setOutSideClickable(true)
                        .setTitle("分享规则")
                        .setContent(mRegularCopywriting);
                builder.show();
                DialogUtils.getInstance().dismissDialog(mActivity);
            } else if (id == R.id.share_cannel || id == R.id.root_view_by_share) {
                DialogUtils.getInstance().dismissDialog(mActivity);
            } else if (id == R.id.save_img) {
                DialogUtils.getInstance().dismissDialog(mActivity);
                sharePoster();
            } else if (id == R.id.tv_down) {
                if (!TextUtils.isEmpty(downLoadUrl)) {
                    down(downLoadUrl, downFileName);
                }

            }

            SensorsDataAutoTrackHelper.trackViewOnClick(vw);
        }
    };


    protected void favor() {

    }

    protected void jumpToEdit() {

    }

    /**
     * Each share button calls its hook before the matching ShareUtil call, and subclasses
     * implement them.
     */
    protected abstract void weChatStatistics();

    protected abstract void weChatCommentStatistics();

    protected abstract void QQStatistics();

    protected abstract void qzoneStatistics();

    /**
     * Package-private. returnBitMap's worker thread writes it, and both shareMiniChat and that
     * thread's own share call read it, with no synchronization.
     */
    Bitmap bitmap;

    /**
     * Picks icon and label from isFavor and requires show() first, since mTvfavor is bound there.
     * Bounds are set because setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws
     * with the drawable's own bounds.
     */
    protected void changeFavorStyle() {
        Drawable drawable = null;
        if (isFavor) {
            drawable = ContextCompat.getDrawable(mActivity, R.mipmap.icon_action_favor);
            mTvfavor.setText(mActivity.getString(R.string.bbs_del_favor));
        } else {
            drawable = ContextCompat.getDrawable(mActivity, R.mipmap.icon_action_unfavor);
            mTvfavor.setText(mActivity.getString(R.string.bbs_browser_favor));
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                .getMinimumHeight());
        mTvfavor.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Works like the no-argument version but takes the state from the argument instead of isFavor,
     * and it does not update isFavor. A null argument throws on unboxing.
     */
    protected void changeFavorStyle(Boolean favor) {
        Drawable drawable = null;
        if (favor) {
            drawable = ContextCompat.getDrawable(mActivity, R.mipmap.icon_action_favor);
            mTvfavor.setText(mActivity.getString(R.string.bbs_del_favor));
        } else {
            drawable = ContextCompat.getDrawable(mActivity, R.mipmap.icon_action_unfavor);
            mTvfavor.setText(mActivity.getString(R.string.bbs_browser_favor));
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                .getMinimumHeight());
        mTvfavor.setCompoundDrawables(null, drawable, null, null);
    }

    protected void delete() {

    }

    protected void copylink() {

    }

    protected void down(String downloadUrl, String fileName) {

    }


    /**
     * Returns at once. A new thread downloads the image, decodes it into bitmap and then shares
     * the mini-program card from that same thread, not the UI thread.
     */
    public void returnBitMap(final String url) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                // use the smaller thumbnail variant for the mini program card
                String imageUrl = url.endsWith("!W1200") ? url.replace("!W1200", "!320x240") : url;
                try {
                    myFileUrl = new URL(imageUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    // A malformed URL leaves myFileUrl null. Throwing here routes that case into
                    // the IOException handler, so the share below still runs.
                    if (myFileUrl == null) {
                        throw new MalformedURLException(imageUrl);
                    }
                    conn = (HttpURLConnection) myFileUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    // decodeStream returns null for undecodable data. On connection errors, bitmap
                    // is not reassigned and keeps its previous value.
                    bitmap = BitmapFactory.decodeStream(is);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // Runs whether or not the download succeeded, after the stream and connection are
                // closed.
                mShareUtil.shareWeXinMin(shareUrl, bitmap, shareTitle, posterSummary, "pages/postDetail?tid=" + threadId, "YOUR_MINI_PROGRAM_ID");
            }

        }).start();
    }


    public void shareWxMimiProg(JSONObject jsonObject) {
        doShare(jsonObject);
    }

    /**
     * Reads six required string keys. getString throws JSONException if any is missing, and then
     * nothing is shared and a toast is shown instead.
     */
    private void doShare(JSONObject jsonObject) {
        try {
            UMMin umMin = new UMMin(jsonObject.getString("miniProgWebPageUrl"));
            umMin.setThumb(new UMImage(mActivity, jsonObject.getString("miniProgShareImage")));
            umMin.setTitle(jsonObject.getString("miniProgMsgTitle"));
            umMin.setDescription(jsonObject.getString("miniProgMsgDesc"));
            umMin.setPath(jsonObject.getString("miniProgPage"));
            umMin.setUserName(jsonObject.getString("miniProgOriginalId"));
            mShareUtil.shareWxMiniProg(umMin);
        } catch (JSONException jsone) {
            jsone.printStackTrace();
            BbsToast.showToast(mActivity, "获取分享信息失败，请稍侯重试");
        }

    }

}
