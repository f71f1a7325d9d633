/*
 * Shows brands as rows, each with the brand name and a picture loaded into a SimpleDraweeView from
 * the brand's image URL. The list is held as passed in and not copied, and a null list yields no
 * rows. Each row is bound from the brand at its position, and inflated views are recycled through
 * a holder kept in the view tag.
 */
package com.fenrivo.ownerservice.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.ownerservice.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalnevo.db.entity.Brand;

import java.util.List;

public class ProductHotByBrandAdapter extends BaseAdapter {
    private Context mContext;
    private List<Brand> mBrandList;

    public ProductHotByBrandAdapter(Context context, List<Brand> brandList) {
        this.mContext = context;
        this.mBrandList= brandList;
    }

    @Override
    public int getCount() {
        return mBrandList == null ? 0 : mBrandList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBrandList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHotByBrandViewHolder viewHolder;
        // Inflates a row only when no recycled view is offered; otherwise the holder is read back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product_hot_by_brand_layout, null);
            viewHolder = new ProductHotByBrandViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProductHotByBrandViewHolder) convertView.getTag();
        }

        Brand brand = mBrandList.get(position);
        viewHolder.mTvBrandName.setText(brand.getName());
        // The URL string is parsed into a Uri and handed to the drawee, which loads the picture
        // itself. Each rebind replaces whatever image a recycled row showed before.
        viewHolder.mDraweeViewByBrandHot.setImageURI((Uri.parse(brand.getImageUrl())));

        return convertView;
    }

    /**
     * Caches the image view and the name label of one row.
     */
    private static class ProductHotByBrandViewHolder {
        private SimpleDraweeView mDraweeViewByBrandHot;
        private TextView mTvBrandName;
        public ProductHotByBrandViewHolder(View view) {
           mDraweeViewByBrandHot = (SimpleDraweeView) view.findViewById(R.id.brand_hot_img);
            mTvBrandName = (TextView) view.findViewById(R.id.tv_product_brand_hot);

        }
    }
}
