/*
 * Shows the user's coupons in a list, each row with a tap-to-use action and a collapsible rules
 * panel. The base adapter inflates item_my_coupon, wraps it in the holder and calls dataRead for
 * each position. dataRead fills the title, validity dates, icon and rules, switches between the
 * use label and the expired image, and wires two click handlers. Row taps go to the
 * GeneralCallback set through setCallback, with ITEM_CLICKED, the position and the coupon. Taps on
 * the rule heading log an analytics event and toggle the rules panel and its arrow icon in place.
 */
package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.SensorsEventKey;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.entity.MyCouponDataEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyCouponAdapter extends ZalneVoRecycleViewBaseAdapter<MyCouponDataEntity> {
    public MyCouponAdapter(Context context, List<MyCouponDataEntity> list) {
        super(context, list);
    }

    /**
     * Action code passed as the first argument of onGeneralCallback when a non-expired row is
     * tapped.
     */
    public static final int ITEM_CLICKED=0;
    public static final int SHOWRULE_CLICKED=1;
    /**
     * Set through setCallback. While it is null, row taps are ignored, but the rule heading still
     * toggles.
     */
    PublishListener.GeneralCallback mCallBack;
    private static class MessageCenterNormalViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlCouponItem;
        TextView mCouponTitle;
        TextView mCouponRule;
        TextView mCouponValidation;
        SimpleDraweeView mCouponIcon;
        ImageView mCoupanExpiredImage;
        LinearLayout mLlCoupanRule;
        TextView mCoupondUseIt;
        TextView mCouponRuleDetail;
        protected MessageCenterNormalViewHolder(View itemView) {
            super(itemView);
            mRlCouponItem=(RelativeLayout)itemView.findViewById(R.id.t_ll_normal_item);
            mCouponTitle=(TextView)itemView.findViewById(R.id.t_txt_coupon_title);
            mCouponRule=(TextView)itemView.findViewById(R.id.t_txt_coupon_rule);
            mCouponValidation=(TextView)itemView.findViewById(R.id.t_txt_coupon_validation_date);
            mCouponIcon=(SimpleDraweeView)itemView.findViewById(R.id.t_coupon_icon);
            mCoupanExpiredImage=(ImageView)itemView.findViewById(R.id.iv_coupon_expired);
            mLlCoupanRule=(LinearLayout)itemView.findViewById(R.id.ll_rule);
            mCoupondUseIt=(TextView)itemView.findViewById(R.id.tv_coupan_use_now);
            mCouponRuleDetail=(TextView)itemView.findViewById(R.id.tv_coupon_rule_detail);

        }
    }
    public void setCallback(PublishListener.GeneralCallback callback){
        mCallBack=callback;
    }
    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {
        MessageCenterNormalViewHolder mHolder = (MessageCenterNormalViewHolder) holder;
        MyCouponDataEntity info = mList.get(position);
        mHolder.mCouponTitle.setText(info.getName());
        // The string resource takes two format arguments, the start and then the end of the
        // validity period.
        mHolder.mCouponValidation.setText(mContext.getString(R.string.t_validation_date,info.getValidateFromTime(),info.getValidateEndTime()));
        mHolder.mCouponIcon.setImageURI(info.getUrl());

        // Both branches set both views, so a recycled row never keeps the previous coupon's
        // expired or active state.
        if (info.isExpired()){
            mHolder.mCoupondUseIt.setVisibility(View.GONE);
            mHolder.mCoupanExpiredImage.setVisibility(View.VISIBLE);
        }else{
            mHolder.mCoupondUseIt.setVisibility(View.VISIBLE);
            mHolder.mCoupanExpiredImage.setVisibility(View.GONE);
        }
        mHolder.mRlCouponItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack==null)
                    return;
                // Re-reads the list at tap time using the bound position. Expired coupons produce
                // no analytics event and no callback.
                if (mList.get(position).isExpired())
                    return;
                // Logs the event with the current user's mobile number from the global singleton
                // before the callback runs.
                SensorsEventKey.E100EventKey(mContext, "立即使用", ZalneVoGlobal.getInst().getUser().getMobile());
                mCallBack.onGeneralCallback(ITEM_CLICKED,position,mList.get(position));
            }
        });
        // The rule heading carries its panel as its tag, so the shared handler can find the panel
        // from the clicked view alone.
        mHolder.mCouponRule.setTag(mHolder.mLlCoupanRule);
        // Each bind collapses the panel and resets the arrow to point down, because a recycled row
        // may have been left expanded.
        mHolder.mLlCoupanRule.setVisibility(View.GONE);
        mHolder.mCouponRule.setCompoundDrawablesWithIntrinsicBounds(null,null, mContext.getResources().getDrawable(R.mipmap.t_icon_arrow_down),null);
        mHolder.mCouponRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The heading's own text serves as the analytics event name.
                SensorsEventKey.E100EventKey(mContext, ((TextView)v).getText().toString(), ZalneVoGlobal.getInst().getUser().getMobile());

                LinearLayout layout=(LinearLayout)v.getTag();
                if (layout!=null){
                    // Toggles between VISIBLE and GONE. The arrow drawn next points up when the
                    // panel is now shown and down otherwise.
                    layout.setVisibility(layout.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                }
                ((TextView)v).setCompoundDrawablesWithIntrinsicBounds(null,null, mContext.getResources().getDrawable(layout.getVisibility()==View.VISIBLE?R.mipmap.t_icon_arrow_up:R.mipmap.t_icon_arrow_down),null);
            }
        });
        // The rules text is set on every bind, even while the panel is collapsed, so expanding it
        // shows the text at once.
        mHolder.mCouponRuleDetail.setText(info.getRules());
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_my_coupon;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View v) {
        return new MessageCenterNormalViewHolder(v);
    }
}
