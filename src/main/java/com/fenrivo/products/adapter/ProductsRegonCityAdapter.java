/*
 * Shows the cities of one province in a list with a header row. The header shows the province name
 * and a close control. A tap on that control calls the CloseDrawerLayout callback when one was
 * registered through setCloseDrawerLayout. Each city row shows only the city name.
 */
package com.fenrivo.products.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.CityEntity;
import com.fenrivo.products.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ProductsRegonCityAdapter extends FenrivoRecycleViewBaseAdapter<CityEntity> {


    /**
     * Callback the header's close control invokes; the host decides what closing means.
     */
    public interface CloseDrawerLayout{
        void closeFragment();
    }
    /**
     * Stays null until setCloseDrawerLayout is called; a tap before that only records the click
     * for analytics.
     */
    private CloseDrawerLayout mCloseDrawerLayout;

    public void setCloseDrawerLayout(CloseDrawerLayout closeDrawerLayout) {
        mCloseDrawerLayout = closeDrawerLayout;
    }
    public ProductsRegonCityAdapter(Context context, List<CityEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.p_item_regon_city;
    }

    /**
     * Header layout, paired with getRecycleViewHeaderHolder and bound in dataReadByHeader.
     */
    @Override
    protected int getViewHeaderResource() {
        return R.layout.p_head_regon_city;
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new CityHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHeaderHolder(View view) {
        return new HeadHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        CityHolder trueHolder= (CityHolder) holder;
        CityEntity entity = mList.get(position);
        trueHolder.mCityTitle.setText(entity.getCity());
    }

    @Override
    protected void dataReadByHeader(RecyclerView.ViewHolder holder, int position) {
        HeadHolder trueHolder= (HeadHolder) holder;
        // The province name comes from the list entry at the position passed in, so that entry
        // must exist when the header binds.
        CityEntity entity = mList.get(position);
        trueHolder.mParentTitle.setText(entity.getProvince());

        // A new listener is attached on every header bind, and it reads mCloseDrawerLayout at tap
        // time, so a callback set after binding still takes effect.
        trueHolder.mCloseDrawerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseDrawerLayout != null) {
                    mCloseDrawerLayout.closeFragment();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private static class CityHolder extends ViewHolder{
        private TextView mCityTitle;
        public CityHolder(View view) {
            super(view);
            mCityTitle = view.findViewById(R.id.p_city);
        }
    }

    private static class HeadHolder extends ViewHolder{
        private TextView mParentTitle;
        private TextView mCloseDrawerLayout;

        public HeadHolder(View view) {
            super(view);
            mCloseDrawerLayout = view.findViewById(R.id.p_close);
            mParentTitle = view.findViewById(R.id.p_parent_title);
        }
    }

}
