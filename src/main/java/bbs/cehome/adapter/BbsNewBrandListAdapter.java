/*
 * Binds brand categories into list rows that show each brand's name and logo. The base adapter
 * inflates bbs_item_new_brand, creates a FormListViewHolder for each row and calls dataRead. No
 * click handling is set here, and getMoreLoadLayoutResId returns 0.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.entity.BbsClassTypeEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class BbsNewBrandListAdapter extends FenrivoRecycleViewBaseAdapter<BbsClassTypeEntity> {

    public BbsNewBrandListAdapter(Context context, ArrayList<BbsClassTypeEntity> list) {
        super(context, list);

    }



    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_new_brand;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new FormListViewHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        final FormListViewHolder mholder = (FormListViewHolder) holder;
        BbsClassTypeEntity mBrand = mList.get(position);
        mholder.mTvName.setText(mBrand.getName());
        // The brand placeholder stands in while the logo loads and when loading fails; the loaded
        // logo is center-cropped and cross-faded in.
        Glide.with(mContext).load(mBrand.getUrl()).apply(new RequestOptions().
                placeholder(R.mipmap.b_icon_placeholder_by_brand_logo).
                error(R.mipmap.b_icon_placeholder_by_brand_logo).centerCrop()).
                transition(new DrawableTransitionOptions().crossFade()).into(mholder.mIvBrandLogo);

    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    private static class FormListViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;
        private ImageView mIvBrandLogo;

        public FormListViewHolder(View itemView) {
            super(itemView);
            this.mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            this.mIvBrandLogo = (ImageView) itemView.findViewById(R.id.brand_logo);
        }
    }

}
