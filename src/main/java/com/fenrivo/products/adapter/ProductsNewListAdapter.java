/*
 * Shows one row per equipment category: the category title, then its brand entries as either a tag
 * cloud or a four-column grid. Only the two titles compared in dataRead get a visible "more" link
 * and the grid. Every other title gets the tag cloud, built from ProductsCloudTabAdapter. The
 * "more" link builds a category entry on the spot and hands it to
 * ProductsCloudTabAdapter.jumptoH5, which saves it and opens the product list page.
 */
package com.fenrivo.products.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.products.R;
import com.fenrivo.products.entity.Brandlist;
import com.fenrivo.products.entity.BrandlistData;
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ProductsNewListAdapter extends FenrivoRecycleViewBaseAdapter<Brandlist> {

    public ProductsNewListAdapter(Context context, List<Brandlist> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.p_item;
    }

    @Override
    protected int getFooterViewResource() {
        return 0;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    @Override
    protected ViewHolder getRecycleViewHolder(View view) {
        return new ProductsNewListViewHolder(view);
    }

    private String str;
    private HotProductsNewListAdapter  mHotProductsNewListAdapter;
    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {
        ProductsNewListViewHolder trueHolder = (ProductsNewListViewHolder) holder;
        trueHolder.p_item_tv_title.setText(mList.get(position).getTitle());

        // 只有挖掘机和装载机显示"更多"
        if (mList.get(position).getTitle().equals("挖掘机") || mList.get(position).getTitle().equals("装载机")){
            trueHolder.p_item_ll_more.setVisibility(View.VISIBLE);
        }else {
            trueHolder.p_item_ll_more.setVisibility(View.GONE);
        }
        // The listener is set on every row, hidden link or not; position is captured at bind time
        // and the title is read again on click.
        trueHolder.p_item_ll_more.setOnClickListener(new View.OnClickListener() {
            private BrandlistData brandlistData;

            @Override
            public void onClick(View v) {
                // Any title other than the first one tested falls to the else branch, which
                // matches because the link is visible only for these two titles.
                if (mList.get(position).getTitle().equals("挖掘机")){
                    // The analytics event reports category "4" for this title and "7" for the
                    // other; mode 0 makes jumptoH5 use the entry's title as the category name.
                    brandlistData = new BrandlistData("4","挖掘机","","","挖掘机");
                    SensorsEvent.productEvent(mContext,"挖掘机","4","","","hot");
                }else {
                    brandlistData = new BrandlistData("7","装载机","","","装载机");
                    SensorsEvent.productEvent(mContext,"装载机","7","","","hot");
                }
                ProductsCloudTabAdapter.jumptoH5(mContext,brandlistData,0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Branches on the visibility just set above, so rows with the link get the grid and all
        // others get the tag cloud.
        if (trueHolder.p_item_ll_more.getVisibility() == View.GONE) {
            trueHolder.p_tag_cloud_layout.setVisibility(View.VISIBLE);
            trueHolder.rlv_cloud_layout.setVisibility(View.GONE);
            // A new child adapter is built on every bind, from the row's own brand list.
            ProductsCloudTabAdapter productsCloudTabAdapter = new ProductsCloudTabAdapter(mContext,mList.get(position).getList());
            trueHolder.p_tag_cloud_layout.setAdapter(productsCloudTabAdapter);
        }else {
            trueHolder.p_tag_cloud_layout.setVisibility(View.GONE);
            trueHolder.rlv_cloud_layout.setVisibility(View.VISIBLE);
            trueHolder.rlv_cloud_layout.setHasFixedSize(true);
            // Four columns per grid row.
            trueHolder.rlv_cloud_layout.setLayoutManager(new GridLayoutManager(mContext,4));
            HotProductsNewListAdapter hotProductsNewListAdapter = new HotProductsNewListAdapter(mContext, mList.get(position).getList());
            trueHolder.rlv_cloud_layout.setAdapter(hotProductsNewListAdapter);
        }
    }


    private static class ProductsNewListViewHolder extends RecyclerView.ViewHolder {

        private TextView p_item_tv_title;
        private LinearLayout p_item_ll_more;
        private BTagCloudLayout p_tag_cloud_layout;
        private RecyclerView rlv_cloud_layout;

        public ProductsNewListViewHolder(View view) {
            super(view);
            p_item_tv_title = view.findViewById(R.id.p_item_tv_title);
            p_item_ll_more = view.findViewById(R.id.p_item_ll_more);
            p_tag_cloud_layout = view.findViewById(R.id.p_tag_cloud_layout);
            rlv_cloud_layout = view.findViewById(R.id.rlv_cloud_layout);
        }
    }
}
