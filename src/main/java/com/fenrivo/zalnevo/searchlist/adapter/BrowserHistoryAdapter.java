/*
 * Binds BrowserHistoryEntity rows into item_browser_history: an image, a name built from brand,
 * model and category, a formatted price, the operate date, and two badges. It supplies three hooks
 * to ZalneVoRecycleViewBaseAdapter: the layout id, a holder factory, and dataRead, which fills a
 * holder from mList at the given position.
 */
package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fenrivo.sdk.utils.TimeUtils;
import com.fenrivo.zalnevo.searchlist.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalnevo.generator.entity.BrowserHistoryEntity;

import java.util.List;

public class BrowserHistoryAdapter extends ZalneVoRecycleViewBaseAdapter<BrowserHistoryEntity> {

    public BrowserHistoryAdapter(Context context, List<BrowserHistoryEntity> list) {
        super(context, list);
    }
    @Override
    protected void dataRead(RecyclerView.ViewHolder baseViewHolder, int position) {
        // The cast relies on holders being created by getRecycleViewHolder below.
        BrowserHistoryViewHolder viewHolder = (BrowserHistoryViewHolder) baseViewHolder;
        BrowserHistoryEntity browserHistoryEntity = mList.get(position);

        viewHolder.mIvPic.setImageURI(Uri.parse(browserHistoryEntity.getImagepathtwo()));
        // The parts are joined with no separator. For example, brand "A", model "B1" and category
        // "C" give "AB1C", and a null part shows as "null".
        viewHolder.mTvName.setText(browserHistoryEntity.getBrand()
                + browserHistoryEntity.getModel() + browserHistoryEntity.getCategory());
        // The raw price is inserted into the price_cn_format string resource.
        viewHolder.mTvPrice.setText(mContext.getString(R.string.price_cn_format,
                browserHistoryEntity.getPrice()));
        // Only the date part of the operate time is shown.
        viewHolder.mTvTime.setText(TimeUtils.getFormatTime(
                browserHistoryEntity.getOperateTime(), "yyyy-MM-dd"));

        // This null check must come first, because the later branches unbox both flags and would
        // throw on null. When either flag is null, a null flag is treated as false.
        if (browserHistoryEntity.getIsInspect() == null || browserHistoryEntity.getIsQuality() == null) {
            // Example: inspect true and quality null shows the inspect badge and hides the quality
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
            // This branch covers both flags false. Every branch sets both badges, so a recycled
            // row never keeps the previous row's visibility.
            viewHolder.mIvIsQuality.setVisibility(View.GONE);
        }
    }
    /**
     * Caches the six views, looked up once per inflated item. findViewById returns null if the
     * layout lacks an id, and binding would then fail.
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
        // This is the same layout BrowserHistoryLocalAdapter uses, so both holders look up
        // identical ids.
        return R.layout.item_browser_history;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View itemView) {
        return new BrowserHistoryViewHolder(itemView);
    }
}
