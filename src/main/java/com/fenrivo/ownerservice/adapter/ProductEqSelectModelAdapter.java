/*
 * Supplies rows and sticky headers for a list of models. Each row shows a model name, and each
 * header shows the model's uppercased first letter. The model whose id equals the one given to
 * setCurrentModelId gets the app colour and a selected icon on the right; every other row is grey
 * with no icon. getHeaderId turns that first letter into a number, so rows starting with the same
 * letter get the same header id. setCurrentModelId must be called before rows are drawn, since
 * getView calls equals on the stored id.
 */
package com.fenrivo.ownerservice.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fenrivo.sdk.uiview.stickyheader.StickyHeaderListAdapter;

import com.fenrivo.ownerservice.R;
import com.zalnevo.db.entity.Model;

import java.util.List;

public class ProductEqSelectModelAdapter extends BaseAdapter implements StickyHeaderListAdapter {
    private Context mContext;
    private List<Model> mModelList;
    /**
     * Compared with each model id in getView; it has no default, so it must be set to a non-null
     * value before any row is rendered.
     */
    private String mCurrentModelId;
    private String mSelectedSeriesName;
    /**
     * Models whose first letter is this symbol get a header whose label is hidden.
     */
    private static final String NOT_SHOW_LETTER = "#";

    public ProductEqSelectModelAdapter(Context context, List<Model> modelList) {
        mContext = context;
        mModelList = modelList;
    }

    public void setSelectedModelName(String selectName) {
        mSelectedSeriesName = selectName;
    }

    @Override
    public int getCount() {
        return mModelList == null ? 0 : mModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return mModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setCurrentModelId(String currentId) {
        this.mCurrentModelId = currentId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductBrandViewHolder viewHolder;
        // Standard view recycling: a new view is inflated only when none is offered, and its
        // holder travels in the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selection_city, null);
            viewHolder = new ProductBrandViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProductBrandViewHolder) convertView.getTag();
        }
        Model model = mModelList.get(position);
        // The secondary label is hidden on every row, whether or not it is selected.
        viewHolder.mSelectedSeriesName.setVisibility(View.GONE);

        if (mCurrentModelId.equals(model.getId())) {
            viewHolder.mTvBrandName.setTextColor(mContext.getResources().getColor(R.color.t_app_color));
            Drawable icon = mContext.getResources().getDrawable(R.mipmap.icon_filter_item_selected);
            // setCompoundDrawables draws a drawable only within its own bounds, so they are set to
            // its minimum size first, or the icon would not appear.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            viewHolder.mTvBrandName.setCompoundDrawables(null, null, icon, null);
        } else {
            viewHolder.mTvBrandName.setTextColor(mContext.getResources().getColor(R.color.c_999999));
            // Unselected rows clear the icon explicitly, because a recycled view may still carry
            // it from a selected row.
            viewHolder.mTvBrandName.setCompoundDrawables(null, null, null, null);
        }
        viewHolder.mTvBrandName.setText(model.getName());
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        ViewHolderHeader viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selection_brand_header, null);
            viewHolder = new ViewHolderHeader(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderHeader) convertView.getTag();
        }

        Model model = mModelList.get(position);

        // A "#" model still gets a header view with its text set, but the label inside is hidden.
        if (model.getEnFirstChar().toUpperCase().equals(NOT_SHOW_LETTER)) {
            viewHolder.mTvHeaderName.setVisibility(View.GONE);
        } else {
            viewHolder.mTvHeaderName.setVisibility(View.VISIBLE);
        }
        viewHolder.mTvHeaderName.setText(model.getEnFirstChar().toUpperCase());
        return convertView;
    }

    /**
     * Example: a first letter of "x" becomes "X", and its char code 88 is returned. An empty first
     * letter gives 0.
     */
    @Override
    public long getHeaderId(int position) {
        Model model = mModelList.get(position);
        // Returns 0 for a null model or an empty first letter. getEnFirstChar must not return
        // null, because toUpperCase is called on it first.
        if (model == null || TextUtils.isEmpty(model.getEnFirstChar().toUpperCase())) {
            return 0;
        }
        char[] first = model.getEnFirstChar().toUpperCase().toCharArray();
        if (first.length == 0) {
            return 0;
        } else {
            return first[0];
        }
    }

    public static class ProductBrandViewHolder {
        public TextView mTvBrandName;
        public TextView mSelectedSeriesName;

        public ProductBrandViewHolder(View view) {
            mTvBrandName = (TextView) view.findViewById(R.id.tv_name);
            mSelectedSeriesName = (TextView) view.findViewById(R.id.tv_selected_name);
        }
    }

    private static class ViewHolderHeader {
        TextView mTvHeaderName;

        public ViewHolderHeader(View view) {
            mTvHeaderName = (TextView) view.findViewById(R.id.tv_header_name);
            // Makes the header letter look bold through the text paint, without changing the
            // typeface.
            mTvHeaderName.getPaint().setFakeBoldText(true);
        }
    }
}
