/*
 * Binds favorited items from mList into rows of the item_my_favor layout, showing picture, title,
 * price, time info and a sold badge. getViewResource and getViewHolder supply the row layout and
 * its holder, and dataRead fills a holder for one position. A tap on a row's delete view hands
 * that row's entity to the Listener given at construction.
 */
package com.fenrivo.zalnevo.userviews.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoBaseAdapter;
import com.fenrivo.zalnevo.searchlist.adapter.ViewHolder;
import com.fenrivo.zalnevo.searchlist.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zalnevo.generator.entity.FavorEntity;

import java.util.List;

public class MyFavorAdapter extends ZalneVoBaseAdapter<FavorEntity> {

    private Listener mListener;
    public MyFavorAdapter(Context context, List<FavorEntity> data,Listener listener) {
        super(context, data);
        mListener = listener;
    }

    @Override
    protected void dataRead(ViewHolder viewHolder, int pos) {
        MyFavorViewHeader viewHeader= (MyFavorViewHeader) viewHolder;
        final FavorEntity entity = mList.get(pos);
        viewHeader.mIvPic.setImageURI(Uri.parse(entity.getMidImageUrl()));
        viewHeader.mTvTitle.setText(entity.getEqTitle());

        // When price info is null or empty, the price view is cleared for this row.
        if(!TextUtils.isEmpty(entity.getPriceInfo())){
            // Prices containing 万 or equal to exactly 面议 are shown unchanged; any other non-empty
            // text is passed through StringUtil.isZero with the context before display.
            if (entity.getPriceInfo().contains("万") || entity.getPriceInfo().equals("面议")){
                viewHeader.mTvPrice.setText(entity.getPriceInfo());
            }else {
                viewHeader.mTvPrice.setText(StringUtil.isZero(mContext, entity.getPriceInfo()));
            }
        } else {
            viewHeader.mTvPrice.setText("");
        }
        // The click listener is replaced on every bind, and it captures the final entity, so a
        // recycled row always cancels the item it currently shows.
        viewHeader.mTvDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.cancelFavor(entity);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        viewHeader.mTvHourNum.setText(entity.getEqTimeInfo());

        // Visibility is set in both branches so that a recycled row never keeps the sold badge
        // from its previous item.
        if (entity.getShowSold()){
            viewHeader.mTvSold.setVisibility(View.VISIBLE);
        } else {
            viewHeader.mTvSold.setVisibility(View.GONE);
        }
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new MyFavorViewHeader(view);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_my_favor;
    }

    /**
     * Holds the row's child views, looked up once when the holder is created so that dataRead can
     * reuse them.
     */
    private static class MyFavorViewHeader extends ViewHolder{
        public SimpleDraweeView mIvPic;
        public TextView mTvTitle;
        public TextView mTvPrice;
        public TextView mTvDelBtn;
        public TextView mTvHourNum;
        public TextView mTvSold;

        protected MyFavorViewHeader(View view) {
            super(view);
            mIvPic = view.findViewById(R.id.iv_pic);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvPrice = view.findViewById(R.id.tv_price);
            mTvHourNum = view.findViewById(R.id.tv_hour_num);
            mTvDelBtn = view.findViewById(R.id.tv_del_btn);
            mTvSold = view.findViewById(R.id.tv_sold);
            // Alpha 150 out of 255 makes the sold badge's background partly transparent.
            mTvSold.getBackground().setAlpha(150);
        }
    }

    /**
     * 取消收藏
     */
    public interface Listener {

        void cancelFavor(FavorEntity entity);
    }
}
