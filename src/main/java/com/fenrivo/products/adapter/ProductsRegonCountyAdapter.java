/*
 * Binds county entries to a recycler list with a header row. The header shows the city name and a
 * close control, and each item row shows a district name. The host registers a CloseDrawerLayout
 * callback through setmCloseDrawerLayout. A tap on the header's close control forwards to that
 * callback, so the callback must be set before the tap for it to do more than track the click.
 */
package com.fenrivo.products.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.CountyEntity;
import com.fenrivo.products.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * @功能： 县区Adapter
 */
public class ProductsRegonCountyAdapter extends FenrivoRecycleViewBaseAdapter<CountyEntity> {
    /**
     * Null until setmCloseDrawerLayout is called; header taps check for null before using it.
     */
    private CloseDrawerLayout mCloseDrawerLayout;

    public ProductsRegonCountyAdapter(Context context, List<CountyEntity> list) {
        super(context, list);
    }

    public void setmCloseDrawerLayout(CloseDrawerLayout closeDrawerLayout){
        this.mCloseDrawerLayout = closeDrawerLayout;
    }

    @Override
    protected int getViewResource() {
        return R.layout.p_item_regon_city;
    }

    @Override
    protected int getViewHeaderResource() {
        return R.layout.p_head_regon_city;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        // Returns 0, which is never a valid Android resource id, so no load-more layout is
        // supplied.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View convertView) {
        return new CountyHolder(convertView);
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHeaderHolder(View convertView) {
        return new HeadHolder(convertView);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        CountyHolder countyHolder = (CountyHolder) holder;
        CountyEntity entity = mList.get(position);
        countyHolder.mCountyTitle.setText(entity.getDistrict());
    }

    @Override
    protected void dataReadByHeader(RecyclerView.ViewHolder holder, int position) {
        HeadHolder headHolder = (HeadHolder) holder;
        // The header takes its title from the city field of the entry at the header's position, so
        // mList must hold an entry there.
        CountyEntity entity = mList.get(position);
        headHolder.mParentTitle.setText(entity.getCity());

        // Each bind sets a new listener, and that listener reads mCloseDrawerLayout when tapped,
        // not when bound.
        headHolder.mCloseDrawerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCloseDrawerLayout!=null){
                    mCloseDrawerLayout.closeFragment();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public interface CloseDrawerLayout{
        //向上到地区选择Activity关闭Fragment
        void closeFragment();
    }

    private static class CountyHolder extends RecyclerView.ViewHolder {
        private TextView mCountyTitle;

        public CountyHolder(View convertView) {
            super(convertView);
            // Item rows reuse the city item layout, so the text view id comes from that layout.
            mCountyTitle = convertView.findViewById(R.id.p_city);
        }
    }

    private static class HeadHolder extends RecyclerView.ViewHolder{
        private TextView mParentTitle;
        private TextView mCloseDrawerLayout;
        public HeadHolder(View convertView) {
            super(convertView);
            mCloseDrawerLayout = convertView.findViewById(R.id.p_close);
            mParentTitle = convertView.findViewById(R.id.p_parent_title);
        }

    }
}
