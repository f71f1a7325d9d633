/*
 * Concrete share dialog built only through init(), which creates the instance with its Activity
 * and then the ShareUtil, since ShareUtil needs mActivity already set. Its success and failure
 * callbacks and all four statistics hooks do nothing, and the setters fill inherited share fields
 * and return this so calls can be chained.
 */
package com.fenrivo.cehomemodel.utils;

import android.app.Activity;

import com.fenrivo.utils.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialogUtils extends BaseShareDialogUtils{

    public static ShareDialogUtils init(Activity activity) {
        ShareDialogUtils inst = new ShareDialogUtils(activity);
        inst.initShareUtil();
        return inst;
    }

    public void initShareUtil() {

        mShareUtil = new ShareUtil(mActivity, new ShareUtil.ShareStatusListener() {
            @Override
            public void onSuccess(SHARE_MEDIA share_media) {
            }

            @Override
            public void onFail() {
            }
        });
    }

    private ShareDialogUtils(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void weChatStatistics() {
    }

    @Override
    protected void weChatCommentStatistics() {
    }

    @Override
    protected void QQStatistics() {
    }

    @Override
    protected void qzoneStatistics() {
    }

    public ShareDialogUtils setShareTitle(String title) {
        shareTitle = title;
        return  this;
    }

    public ShareDialogUtils setShareContent(String content) {
        shareContent = content;
        return  this;
    }

    public ShareDialogUtils setShareTitleUrl(String titleUrl) {
        // The value is stored in the inherited shareUrl field, whose name differs from this
        // setter's.
        shareUrl = titleUrl;
        return  this;
    }

    public ShareDialogUtils setShareImgUrl(String imgUrl) {
        shareImgUrl = imgUrl;
        return  this;
    }

    public ShareDialogUtils setHideAction(boolean hide) {
        // hideAction is only stored here; how it changes the panel is decided by the base class.
        hideAction = hide;
        return this;
    }



}
