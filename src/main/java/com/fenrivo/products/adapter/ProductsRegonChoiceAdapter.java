/*
 * Lists provinces under sticky headers that show each entry's first letter. The first row also
 * carries a location icon to the left of its name, and every other row has its icons cleared.
 * getHeaderId turns each row's letter into a non-negative id from its hash, so rows with the same
 * letter get the same id and the sticky decoration can tell where a letter group changes.
 * onBindHeaderViewHolder writes that letter into the header view.
 */
package com.fenrivo.products.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.stickyheader.StickyRecyclerHeadersAdapter;

import com.fenrivo.cehomemodel.entity.greendao.ProvinceEntity;
import com.fenrivo.products.R;

import java.util.List;

public class ProductsRegonChoiceAdapter extends FenrivoRecycleViewBaseAdapter<ProvinceEntity> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {


    public ProductsRegonChoiceAdapter(Context context, List<ProvinceEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.p_item_regon_choice;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new RecyclViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        RecyclViewHolder trueHolder = (RecyclViewHolder) holder;
        // Only position 0 gets the icon; the else branch clears it because holders are reused, and
        // a recycled first row would otherwise keep it.
        if (position == 0) {

        Drawable drawable= mContext.getResources().getDrawable(R.mipmap.p_icon_location);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        trueHolder.mProvinceName.setCompoundDrawables(drawable,null,null,null);
        // The padding value is in pixels, not dp.
        trueHolder.mProvinceName.setCompoundDrawablePadding(15);

        }else {
            trueHolder.mProvinceName.setCompoundDrawables(null,null,null,null);
        }
        trueHolder.mProvinceName.setText(mList.get(position).getMProvince());

    }



    private static class RecyclViewHolder extends RecyclerView.ViewHolder {
        TextView mProvinceName;

        public RecyclViewHolder(View view) {
            super(view);
            mProvinceName = view.findViewById(R.id.tv_name);
        }

    }

    @Override
    public long getHeaderId(int position) {
        // 位置等于列表长度时取最后一项
        if (mList.size() == position) {
            position --;
        }
        // The int hash is widened to long before Math.abs, so even Integer.MIN_VALUE yields
        // 2147483648 rather than a negative id, and equal letters always give equal ids.
        return Math.abs((long) mList.get(position).getMFirstLetter().hashCode());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.p_head_regon_choice_sticky_header, parent, false);
        return new StickyViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
       StickyViewHolder viewHolder= (StickyViewHolder) holder;
       // Uses the position as given, without the end-of-list step that getHeaderId applies.
       ProvinceEntity entity = mList.get(position);
       viewHolder.mHeaderTitle.setText(entity.getMFirstLetter());
    }

    private static class StickyViewHolder extends RecyclerView.ViewHolder {
        TextView mHeaderTitle;

        public StickyViewHolder(View view) {
            super(view);
            mHeaderTitle =view.findViewById(R.id.tv_title);
        }
    }
}
