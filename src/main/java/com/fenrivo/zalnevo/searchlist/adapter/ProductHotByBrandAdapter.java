/*
 * Shows brands in a RecyclerView as a logo with the brand's name under it. The base adapter
 * inflates the row layout, wraps it in a HotBrandViewHolder and calls dataRead for each position.
 * A tap is reported through the base adapter's listener together with the Brand at that index.
 */
package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.db.entity.Brand;

import java.util.List;

/**
 * Grid of hot brands (logo and name) for a RecyclerView; a tap reports the brand.
 */
public class ProductHotByBrandAdapter extends ZalneVoRecycleViewBaseAdapter<Brand> {

    public ProductHotByBrandAdapter(Context context, List<Brand> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_product_hot_by_brand_layout;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new HotBrandViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        HotBrandViewHolder viewHolder = (HotBrandViewHolder) holder;
        Brand brand = mList.get(position);
        viewHolder.mTvBrandName.setText(brand.getName());
        // Both branches set the image, so a recycled row never keeps the previous brand's logo.
        // For example, a holder that showed brand A's logo and is rebound to brand B with an empty
        // URL is cleared instead of still showing A.
        if (!TextUtils.isEmpty(brand.getImageUrl())) {
            viewHolder.mDraweeViewByBrandHot.setImageURI(Uri.parse(brand.getImageUrl()));
        } else {
            // The cast chooses the Uri overload of setImageURI, because a bare null would match
            // both the String and the Uri overloads.
            viewHolder.mDraweeViewByBrandHot.setImageURI((Uri) null);
        }
    }

    private static class HotBrandViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mDraweeViewByBrandHot;
        TextView mTvBrandName;

        HotBrandViewHolder(View view) {
            super(view);
            mDraweeViewByBrandHot = (SimpleDraweeView) view.findViewById(R.id.brand_hot_img);
            mTvBrandName = (TextView) view.findViewById(R.id.tv_product_brand_hot);
        }
    }
}
