/*
 * Renders the rows of a brand picker, reusing the parent brand adapter's list, context and current
 * brand id together with the brand view holder from the model adapter. Each row shows the brand
 * name, coloured by whether it is the current brand.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivo.ownerservice.adapter.ProductEqSelectBrandAdapter;
import com.fenrivo.ownerservice.adapter.ProductEqSelectModelAdapter;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.db.entity.Brand;

import java.util.List;

public class NewBbsSelectBrandAdapter extends ProductEqSelectBrandAdapter {

    public NewBbsSelectBrandAdapter(Context context, List<Brand> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ProductEqSelectModelAdapter.ProductBrandViewHolder mViewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_selection_city, null);
            mViewHolder = new ProductEqSelectModelAdapter.ProductBrandViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ProductEqSelectModelAdapter.ProductBrandViewHolder) view.getTag();
        }

        Brand brand = mBrandList.get(i);

        // Series names are hidden on every row, whatever the recycled row showed before.
        mViewHolder.mSelectedSeriesName.setVisibility(View.GONE);

        // TextUtils.equals treats two nulls as equal, so a null current id matches a brand with a
        // null id. Only the unselected branch clears compound drawables; the selected row keeps
        // whatever its view already carries.
        if(TextUtils.equals(this.mCurrentBrandId, brand.getId())) {
            mViewHolder.mTvBrandName.setTextColor(mContext.getResources().getColor(bbs.cehome.R.color.c_3A6AFB));

        } else {
            mViewHolder.mTvBrandName.setTextColor(mContext.getResources().getColor(bbs.cehome.R.color.c_4A4A53));
            mViewHolder.mTvBrandName.setCompoundDrawables(null, null, null, null);
        }
        mViewHolder.mTvBrandName.setText(brand.getName());
        return view;
    }
}
