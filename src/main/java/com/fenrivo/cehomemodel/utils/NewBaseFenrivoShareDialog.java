/*
 * Base for a two-button share panel: share() inflates the panel, wires both WeChat targets to one
 * listener and shows it through DialogUtils, and the listener sends the title, description, rank
 * link and image through mShareUtil. Subclasses must set mActivity, mShareUtil and the share
 * fields before share() is called, because both the panel and the click read them.
 */
package com.fenrivo.cehomemodel.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import fenrivo.sdk.utils.DialogUtils;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.utils.ShareUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public abstract class NewBaseFenrivoShareDialog {

    protected Activity mActivity;

    protected String shareTitle;

    protected String shareDesc;
    protected String shareImgDesc;   //图片本身描述
    protected String uid;
    protected String shareImgUrl;

    protected ShareUtil mShareUtil;


    public void share(){
        View popu = LayoutInflater.from(mActivity).inflate(R.layout.new_umeng_share_pannel, null);
        popu.findViewById(R.id.ll_wechat_friend).setOnClickListener(mOnClickListener);
        popu.findViewById(R.id.ll_wechat_comment).setOnClickListener(mOnClickListener);
        // mutate() gives this view its own drawable state, so forcing full opacity here does not
        // change other views that share the same background drawable.
        popu.findViewById(R.id.new_share_rl).getBackground().mutate().setAlpha(255);

        DialogUtils.getInstance().displayDialog(mActivity,popu);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_wechat_friend) {
                mShareUtil.shareWechat( shareTitle, shareDesc,  BbsConstants.MY_SHARE_RANK_URL + uid, shareImgUrl);
            } else if (id == R.id.ll_wechat_comment) {
                mShareUtil.shareMonment(shareTitle, shareDesc, BbsConstants.MY_SHARE_RANK_URL + uid, shareImgUrl);
            }
            DialogUtils.getInstance().dismissDialog(mActivity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
