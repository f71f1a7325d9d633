/*
 * Shows a scrollable list of years, from the current year back to 1970, with the year passed in
 * the arguments marked as selected. Tapping a row marks that year and posts it on the app bus
 * under BUS_TAG_DRAWER_OUT_YEAR. The back button posts "busBack" with this class's simple name, so
 * a listener can tell which drawer asked to close. Setup runs in a fixed chain: onCreateView reads
 * the arguments and finds the views, then initView, onDataRead and initListener. onResume and
 * onPause bracket the page for analytics.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.utils.TimeUtils;
import com.fenrivo.zalnevo.publish.adapter.SelectFactoryLifeTimeAdatper;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LeagueDrawerOutYearFragment extends Fragment {
    public static final String INTENT_EXTER_VALUE = "YearValue";
    public static final String BUS_TAG_DRAWER_OUT_YEAR = "BusTagDrawerOutYear";
    FenrivoRecycleView mRecycleView;
    TextView mTvTitle;
    TextView mTvAction;
    RelativeLayout mRlRootViewToolbar;
    private SelectFactoryLifeTimeAdatper mSelectFactoryLifeTimeAdatper;
    private int mSelectionYear;
    ImageButton mTvBackBtn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drawer_listview, null);
        // Defaults to 0 when the argument has no INTENT_EXTER_VALUE entry; buildBundle below
        // writes this key.
        mSelectionYear = getArguments().getInt(INTENT_EXTER_VALUE, 0);
        mRecycleView = (FenrivoRecycleView) view.findViewById(R.id.fenrivo_recycleview);
        mTvBackBtn = (ImageButton) view.findViewById(R.id.tv_back);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvAction = (TextView) view.findViewById(R.id.tv_action);
        mRlRootViewToolbar = (RelativeLayout) view.findViewById(R.id.root_view_by_toolbar);
        mTvBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FenrivoBus.getDefault().post("busBack", LeagueDrawerOutYearFragment.this.getClass().getSimpleName());
            }
        });
        initView();
        return view;
    }

    private void initView() {
        mTvTitle.setText(R.string.machinese_factory_life);
        // The "bbs" app source gets dark title, action text and back icon on a white toolbar; any
        // other source keeps the layout's own styling.
        if (MainApp.mAppSource.equals("bbs")) {
            mTvAction.setTextColor(getResources().getColor(R.color.black_3));
            mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
            mTvBackBtn.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
            mRlRootViewToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        onDataRead();
    }

    private void onDataRead() {
        mSelectFactoryLifeTimeAdatper = new SelectFactoryLifeTimeAdatper(getActivity(), getYearList());
        // The adapter is given the year value itself, the same kind of value the click listener
        // passes later.
        mSelectFactoryLifeTimeAdatper.setCurrentSelectedIndex(mSelectionYear);
        mRecycleView.setAdapter(mSelectFactoryLifeTimeAdatper);
        initListener();
    }

    private void initListener() {
        mSelectFactoryLifeTimeAdatper.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer item) {
                // Selection is updated and the list redrawn before the year is posted, so the mark
                // moves even if a bus listener closes the drawer.
                mSelectFactoryLifeTimeAdatper.setCurrentSelectedIndex(item);
                mSelectFactoryLifeTimeAdatper.notifyDataSetChanged();
                postSelectedOutYear(item);
            }
        });
    }

    /**
     * Builds the years newest first. If TimeUtils reports 1972, i runs 2, 1, 0 and the list is
     * [1972, 1971, 1970]; a year before 1970 gives an empty list.
     */
    private List<Integer> getYearList() {
        int current_year = TimeUtils.getCurrentYear();
        List<Integer> list = new ArrayList<>();
        // years from the current one down to 1970
        for (int i = current_year - 1970; i >= 0; i--) {
            list.add(i + 1970);
        }
        return list;
    }

    public void postSelectedOutYear(Integer selectedYear) {
        FenrivoBus.getDefault().post(BUS_TAG_DRAWER_OUT_YEAR, selectedYear);
    }

    /**
     * Builds the arguments this fragment reads in onCreateView; iValue is the year to show as
     * selected.
     */
    public static Bundle buildBundle(int iValue) {
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_EXTER_VALUE, iValue);
        return bundle;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
