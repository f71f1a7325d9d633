/*
 * Binds bargain records to list rows and relays taps on each row's phone icon. The base adapter
 * supplies mList and mContext, inflates item_bargain_record through getViewResource, wraps each
 * row with getRecycleViewHolder and then calls dataRead for each position. dataRead copies the
 * record's image URL, title, time text, original price, bargain time and expected price into the
 * holder's views. It also attaches a tap handler that logs an analytics event and hands the record
 * to the listener given at construction.
 */
package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.generator.entity.BargainRecordEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BargainRecordAdapter extends ZalneVoRecycleViewBaseAdapter<BargainRecordEntity>{


    /**
     * May be null. Taps then still log the analytics event but go no further.
     */
    private CallCenterListener mListener;

    public interface CallCenterListener{
        void onCallCerter(BargainRecordEntity entity);
    }

    public BargainRecordAdapter(Context context, List<BargainRecordEntity> list,CallCenterListener listener) {
        super(context, list);
        this.mListener = listener;
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        BargainRecordViewHolder mHolder = (BargainRecordViewHolder) holder;
        // Captured as final so the tap handler reports the record bound at this moment, not
        // whatever the row shows after it is recycled.
        final BargainRecordEntity entity = mList.get(position);
        mHolder.mIvPic.setImageURI(Uri.parse(entity.getMidImageUrl()));
        mHolder.mTvBrandCar.setText(entity.getEqTitle());
        mHolder.mTvTime.setText(entity.getEqTimeInfo());
        mHolder.mTvPrice.setText(entity.getOriginalPrice());
        mHolder.mTvBargainTime.setText(entity.getBargainTimeStr());
        mHolder.mTvExpectedPrice.setText(entity.getExpectPrice());
        // Each bind installs a new handler that replaces the previous one, so a recycled row never
        // calls back with its old record.
        mHolder.mIvBargainPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before the null check, so taps are counted even when no
                // listener was given.
                MobclickAgent.onEvent(mContext,"BargainRecordCall");
                if(mListener != null){
                    mListener.onCallCerter(entity);
                }
            }
        });
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_bargain_record;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View v) {
        return new BargainRecordViewHolder(v);
    }

    /**
     * Looks up each view once per inflated row, so dataRead can fill rows without repeated
     * findViewById calls.
     */
    private static class BargainRecordViewHolder extends RecyclerView.ViewHolder{

        ImageView mIvPic,mIvBargainPhone;
        TextView mTvBrandCar,mTvTime,mTvPrice,mTvBargainTime,mTvExpectedPrice;

        protected BargainRecordViewHolder(View itemView) {
            super(itemView);
            mIvPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            mTvBrandCar = (TextView) itemView.findViewById(R.id.tv_brand_car);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time_bargain);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price_display);
            mTvExpectedPrice = (TextView) itemView.findViewById(R.id.tv_expected_price);
            mIvBargainPhone = (ImageView) itemView.findViewById(R.id.iv_bargain_phone);
            mTvBargainTime = (TextView) itemView.findViewById(R.id.tv_bargain_time);
        }
    }
}
