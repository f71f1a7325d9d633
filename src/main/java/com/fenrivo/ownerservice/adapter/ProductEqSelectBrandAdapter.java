/*
 * Lists brands for selection in a sticky-header list, with headers keyed on each brand's first
 * English letter. getView binds the brand name and hides the series-name view on every row.
 * getHeaderView and getHeaderId both derive their result from the uppercased value of
 * getEnFirstChar. Brands that share a letter get the same header id and so the same header text.
 */
package com.fenrivo.ownerservice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fenrivo.sdk.uiview.stickyheader.StickyHeaderListAdapter;

import com.fenrivo.ownerservice.R;
import com.zalnevo.db.entity.Brand;

import java.util.List;

/**
 * 品牌选择
 */

public class ProductEqSelectBrandAdapter extends BaseAdapter implements StickyHeaderListAdapter {
    protected List<Brand> mBrandList;
    protected Context mContext;
    protected String mCurrentBrandId;

    private static final String NOT_SHOW_LETTER = "#";

    private String mSelectedSeriesName;   //当前已经选择的系列名称

    public ProductEqSelectBrandAdapter(Context context, List<Brand> list) {
        mContext = context;
        mBrandList = list;
    }

    /**
     * 设置已经选择的系列信息
     *
     * @param selectedSeriesName 选择的系列名
     */
    public void setSelectedSeriesName(String selectedSeriesName) {
        this.mSelectedSeriesName = selectedSeriesName;
    }

    @Override
    public int getCount() {
        return mBrandList == null ? 0 : mBrandList.size();
    }

    @Override
    public Object getItem(int i) {
        return mBrandList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setCurrentBrandId(String brandId) {
        mCurrentBrandId = brandId;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ProductBrandViewHolder viewHolder = null;
        // Inflates the row once and stores its holder in the tag; recycled views reuse that
        // holder.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_product_eq_select_model, null);
            viewHolder = new ProductBrandViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ProductBrandViewHolder) view.getTag();
        }

        Brand brand = mBrandList.get(position);
        // The series-name view is set to GONE on every bind, whatever value setSelectedSeriesName
        // stored.
        viewHolder.mSelectedSeriesName.setVisibility(View.GONE);
        viewHolder.mTvBrandName.setText(brand.getName());

        return view;
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        ViewHolderHeader viewHolderHeader = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_selection_brand_header, null);
            viewHolderHeader = new ViewHolderHeader(view);
            view.setTag(viewHolderHeader);
        } else {
            viewHolderHeader = (ViewHolderHeader) view.getTag();
        }

        Brand brand = mBrandList.get(position);
        // The header is hidden when the letter is "#" or empty. Its text is still set to the
        // uppercased letter, so a recycled header shows the current value either way.
        if (brand.getEnFirstChar().toUpperCase().equals(NOT_SHOW_LETTER) || TextUtils.isEmpty(brand.getEnFirstChar())) {
            viewHolderHeader.mTvHeaderName.setVisibility(View.GONE);
        } else {
            viewHolderHeader.mTvHeaderName.setVisibility(View.VISIBLE);
        }
        viewHolderHeader.mTvHeaderName.setText(brand.getEnFirstChar().toUpperCase());

        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // The section id is the character code of the uppercased first letter. For example, "b"
        // and "B" both give 66, "#" gives 35, and a null brand gives 0.
        Brand brand = mBrandList.get(position);
        long sectionId = 0;
        if (brand != null && !TextUtils.isEmpty(brand.getEnFirstChar().toUpperCase())) {
            char[] ch = brand.getEnFirstChar().toUpperCase().toCharArray();
            // An empty array leaves the id at 0, the same as a null brand.
            if (ch == null || ch.length == 0) {
                return sectionId;
            }
            sectionId = ch[0];
        }
        return sectionId;
    }

    private static class ViewHolderHeader {
        TextView mTvHeaderName;

        public ViewHolderHeader(View view) {
            mTvHeaderName = (TextView) view.findViewById(R.id.tv_header_name);
        }
    }

    private static class ProductBrandViewHolder {
        TextView mTvBrandName;
        TextView mSelectedSeriesName;

        public ProductBrandViewHolder(View view) {
            mTvBrandName = (TextView) view.findViewById(R.id.tv_selection_condition);
            mSelectedSeriesName = view.findViewById(R.id.tv_next_name);
        }
    }
}
