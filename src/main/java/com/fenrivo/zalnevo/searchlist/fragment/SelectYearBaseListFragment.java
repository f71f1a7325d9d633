/*
 * onDataRead fills mYears, getArgument reads the preset year, and getAdapter wires
 * SelectFactoryLifeTimeAdatper over that same list. Subclasses decide where a chosen year goes
 * through postSelectedYear.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.zalnevo.publish.adapter.SelectFactoryLifeTimeAdatper;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;

import fenrivo.sdk.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 年份单选列表：今年到1970年，新的在前；参数 "YearValue" 是已选的年份，点一年交给 postSelectedYear。
 */
public abstract class SelectYearBaseListFragment extends BaseListFragment {

    private final List<Integer> mYears = new ArrayList<>();
    private int mSelectedYear;

    /**
     * Receives the tapped year value itself, for example 2010, not its list position.
     */
    protected abstract void postSelectedYear(Integer currentSelectedIndex);

    @Override
    protected void getArgument() {
        // No arguments, or no "YearValue" key, gives 0, which is below every listed year.
        mSelectedYear = getArguments() == null ? 0 : getArguments().getInt("YearValue", 0);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        final SelectFactoryLifeTimeAdatper adapter = new SelectFactoryLifeTimeAdatper(getActivity(), mYears);
        // The adapter's selection is set to a year value, not a position; the click handler does
        // the same.
        adapter.setCurrentSelectedIndex(mSelectedYear);
        adapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer year) {
                adapter.setCurrentSelectedIndex(year);
                adapter.notifyDataSetChanged();
                postSelectedYear(year);
            }
        });
        return adapter;
    }

    @Override
    protected void onDataRead() {
        mYears.clear();
        // Counts down inclusively, so a current year Y yields Y − 1969 entries, with Y at position
        // 0.
        for (int year = TimeUtils.getCurrentYear(); year >= 1970; year--) {
            mYears.add(year);
        }
    }
}
