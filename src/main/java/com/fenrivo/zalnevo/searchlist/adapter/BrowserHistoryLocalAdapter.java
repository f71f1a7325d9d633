/*
 * Binds locally stored BrowserHistoryLocalEntity rows into the same item layout as
 * BrowserHistoryAdapter: image, title, price text, creation date and two badges. The base
 * adapter's hooks are filled the same way, with the layout id, a holder factory, and dataRead
 * reading mList at the position. Prices are handled as text, and only some forms go through
 * StringUtil.isZero.
 */
package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fenrivo.sdk.utils.TimeUtils;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalnevo.generator.entity.BrowserHistoryLocalEntity;

import java.util.List;

public class BrowserHistoryLocalAdapter extends ZalneVoRecycleViewBaseAdapter<BrowserHistoryLocalEntity> {

    public BrowserHistoryLocalAdapter(Context context, List<BrowserHistoryLocalEntity> list) {
        super(context, list);
    }
    @Override
    protected void dataRead(RecyclerView.ViewHolder baseViewHolder, int position) {
        // The cast relies on holders being created by getRecycleViewHolder below.
        BrowserHistoryViewHolder viewHolder = (BrowserHistoryViewHolder) baseViewHolder;
        BrowserHistoryLocalEntity browserHistoryEntity = mList.get(position);

        // Uses imageUrl and title, whereas BrowserHistoryAdapter uses imagepathtwo and a joined
        // name.
        viewHolder.mIvPic.setImageURI(Uri.parse(browserHistoryEntity.getImageUrl()));
        viewHolder.mTvName.setText(browserHistoryEntity.getTitle());
        // An empty or null price clears the price text, so the reused view does not keep its
        // previous text.
        if(!TextUtils.isEmpty(browserHistoryEntity.getPrice())) {
            // A price containing 万, such as "12万", or exactly equal to 面议, is shown verbatim.
            if(browserHistoryEntity.getPrice().contains("万")
                    || browserHistoryEntity.getPrice().equals("面议")) {
                viewHolder.mTvPrice.setText(browserHistoryEntity.getPrice());
            }else {
                // Any other non-empty price, for example "35" or "0", is passed to
                // StringUtil.isZero, and its return value becomes the text.
                viewHolder.mTvPrice.setText(StringUtil.isZero(mContext, browserHistoryEntity.getPrice()));
            }
        } else {
            viewHolder.mTvPrice.setText("");
        }

        // The date comes from modelCreateTime, not an operate time, and is formatted as date only.
        viewHolder.mTvTime.setText(TimeUtils.getFormatTime(
                browserHistoryEntity.getModelCreateTime() , "yyyy-MM-dd"));

        // This null check must come first, because the later branches unbox both flags. When
        // either flag is null, a null flag is treated as false.
        if (browserHistoryEntity.getIsInspect() == null || browserHistoryEntity.getIsQuality() == null) {
            // Example: inspect null and quality true hides the inspect badge and shows the quality
            // badge.
            viewHolder.mIvIsInspect.setVisibility(Boolean.TRUE.equals(browserHistoryEntity.getIsInspect()) ? View.VISIBLE : View.GONE);
            viewHolder.mIvIsQuality.setVisibility(Boolean.TRUE.equals(browserHistoryEntity.getIsQuality()) ? View.VISIBLE : View.GONE);
        } else if (browserHistoryEntity.getIsInspect() && browserHistoryEntity.getIsQuality()) {
            // 设备检测与高品质设备都有
            viewHolder.mIvIsInspect.setVisibility(View.VISIBLE);
            viewHolder.mIvIsQuality.setVisibility(View.VISIBLE);
        } else if (browserHistoryEntity.getIsQuality() && !browserHistoryEntity.getIsInspect()) {
            // 只有高品质设备
            viewHolder.mIvIsQuality.setVisibility(View.VISIBLE);
            viewHolder.mIvIsInspect.setVisibility(View.GONE);
        } else if (browserHistoryEntity.getIsInspect() && !browserHistoryEntity.getIsQuality()) {
            //有设备检测但是没有高品质
            viewHolder.mIvIsQuality.setVisibility(View.GONE);
            viewHolder.mIvIsInspect.setVisibility(View.VISIBLE);
        } else {
            //两者都没有
            viewHolder.mIvIsInspect.setVisibility(View.GONE);
            // This branch covers both flags false. Each branch sets both badges, because holders
            // are reused across rows.
            viewHolder.mIvIsQuality.setVisibility(View.GONE);
        }
    }
    /**
     * This is a separate private holder with the same view ids as BrowserHistoryAdapter's, since
     * each adapter keeps its own holder type.
     */
    private static class BrowserHistoryViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mIvPic;
        TextView mTvName;
        TextView mTvPrice;
        TextView mTvTime;
        private ImageView mIvIsInspect;
        private ImageView mIvIsQuality;
        protected BrowserHistoryViewHolder(View itemView) {
            super(itemView);
            mIvPic=(SimpleDraweeView)itemView.findViewById(R.id.iv_pic);
            mTvName=(TextView)itemView.findViewById(R.id.tv_name);
            mTvPrice=(TextView)itemView.findViewById(R.id.tv_price);
            mTvTime=(TextView)itemView.findViewById(R.id.tv_time);
            mIvIsInspect = (ImageView)itemView.findViewById(R.id.iv_test_equip);
            mIvIsQuality = (ImageView)itemView.findViewById(R.id.iv_warranty_equip);
        }
    }

    @Override
    protected int getViewResource() {
        // Shares item_browser_history with BrowserHistoryAdapter.
        return R.layout.item_browser_history;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View itemView) {
        return new BrowserHistoryViewHolder(itemView);
    }
}
