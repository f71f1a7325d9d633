/*
 * Supplies rows and sticky headers for a list of series, using the same pattern as the model list.
 * Each row shows a model's name, and each header shows its uppercased first letter. The header id
 * comes from that letter's char code, so consecutive rows with the same letter share a header. The
 * header label is hidden only for the entry whose id is "0". setmCurrentSeriesId must be called
 * before rows are drawn, because getView calls equals on the stored id.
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
import com.zalnevo.db.entity.Model;

import java.util.List;

public class ProductEqSelectSeriesAdapter extends BaseAdapter implements StickyHeaderListAdapter {
    private Context mContext;
    private List<Model> mModelList;
    /**
     * Has no default; getView calls equals on it, so it must be non-null before the first row is
     * bound.
     */
    private String mCurrentSeriesId;
    /**
     * Text placed in the secondary label of the row whose id matches the current series id.
     */
    private String mSelectModelName;

    public ProductEqSelectSeriesAdapter(Context context, List<Model> modelList) {
        mContext = context;
        mModelList = modelList;
    }

    public void setmCurrentSeriesId(String mCurrentSeriesId) {
        this.mCurrentSeriesId = mCurrentSeriesId;
    }

    public void setmSelectModelName(String selectModelName) {
        this.mSelectModelName = selectModelName;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductBrandViewHolder viewHolder;
        // A new view is inflated only when none is offered to recycle; otherwise the holder is
        // read back from the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product_eq_select_model, null);
            viewHolder = new ProductBrandViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProductBrandViewHolder) convertView.getTag();
        }
        Model model = mModelList.get(position);
        String modelId = model.getId();
        // For the matching row, the secondary label gets the selected model name, or empty text if
        // that name is null or empty.
        if (mCurrentSeriesId.equals(modelId)) {
            viewHolder.mTvModelName.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mSelectModelName)) {
                viewHolder.mTvModelName.setText("");
            } else {
                viewHolder.mTvModelName.setText(mSelectModelName);
            }
        } else {
            viewHolder.mTvModelName.setVisibility(View.GONE);
        }
        viewHolder.mTvModelName.setVisibility(View.GONE);
        // The row's main text is always the model name, whichever branch ran above.
        viewHolder.mTvSelectionFilter.setText(model.getName());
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

        // Unlike the model list, which hides the header by its letter, this list hides the header
        // label for the entry with id "0". Its uppercased letter is still set as text.
        if (model.getId().equals("0")) {
            viewHolder.mTvHeaderName.setVisibility(View.GONE);
        } else {
            viewHolder.mTvHeaderName.setVisibility(View.VISIBLE);
        }
        viewHolder.mTvHeaderName.setText(model.getEnFirstChar().toUpperCase());
        return convertView;
    }

    /**
     * Example: a first letter of "s" becomes "S", giving header id 83. A null model or an empty
     * letter gives 0.
     */
    @Override
    public long getHeaderId(int position) {
        Model model = mModelList.get(position);
        // Calls toUpperCase before the emptiness test, so getEnFirstChar must not return null.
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

    /**
     * Holds the main name label and the secondary label of one row, found once per inflated view.
     */
    private static class ProductBrandViewHolder {
        protected TextView mTvSelectionFilter;
        protected TextView mTvModelName;

        protected ProductBrandViewHolder(View v) {
            mTvSelectionFilter = (TextView) v.findViewById(R.id.tv_selection_condition);
            mTvModelName = (TextView) v.findViewById(R.id.tv_next_name);
        }
    }

    private static class ViewHolderHeader {
        TextView mTvHeaderName;

        public ViewHolderHeader(View view) {
            mTvHeaderName = (TextView) view.findViewById(R.id.tv_header_name);
            // Bolds the header letter through the text paint, without a bold typeface.
            mTvHeaderName.getPaint().setFakeBoldText(true);
        }
    }
}
