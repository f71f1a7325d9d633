/*
 * Builds a three-tab pager of settlement record lists. initViews creates one
 * LeagueSettledItemFragment per filter (all, paid, unpaid), passing each its filter through an
 * argument bundle. It hands them, with titles from the settled_titles string array, to an inner
 * state pager adapter. The TabLayout is then bound to the ViewPager so its tabs take their labels
 * from that adapter. Page start and end are reported to analytics from onResume and onPause.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivo.zalnevo.searchlist.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LeagueSettledFragment extends Fragment {

    TabLayout mTlViewpagerIndicator;
    ViewPager leagueSettledViewPager;

    private List<Fragment> fragmentList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.league_settled_layout, null);
        mTlViewpagerIndicator = (TabLayout) view.findViewById(R.id.tl_viewpager_indicator);
        leagueSettledViewPager = (ViewPager) view.findViewById(R.id.league_settled_viewPager);

        // init views
        initViews();
        return view;
    }

    public static Bundle buildBundle() {
        return new Bundle();
    }

    public void initViews() {
        // Position in this list is the tab position; the adapter's getItem, getCount and title
        // lookup all index by it.
        fragmentList = new ArrayList<>();

        LeagueSettledItemFragment allFragment = new LeagueSettledItemFragment();
        allFragment.setArguments(LeagueSettledItemFragment.buildBundle(LeagueSettledItemFragment.INDEX_ALL));

        LeagueSettledItemFragment payMentFragment = new LeagueSettledItemFragment();
        payMentFragment.setArguments(LeagueSettledItemFragment.buildBundle(LeagueSettledItemFragment.INDEX_PAYMENT));

        LeagueSettledItemFragment unPayMentFragment = new LeagueSettledItemFragment();
        unPayMentFragment.setArguments(LeagueSettledItemFragment.buildBundle(LeagueSettledItemFragment.INDEX_UNPAYMENT));

        fragmentList.add(allFragment);
        fragmentList.add(payMentFragment);
        fragmentList.add(unPayMentFragment);

        // The child fragment manager keeps the pages nested in this fragment. The titles array is
        // indexed by the same positions, so it needs at least three entries or getPageTitle
        // throws.
        leagueSettledViewPager.setAdapter(new MyFrageStatePagerAdapter(getChildFragmentManager(), getActivity().getResources().getStringArray(R.array.settled_titles)));
        mTlViewpagerIndicator.setTabMode(TabLayout.MODE_FIXED);
        // Called after setAdapter so the tabs are created from the adapter's page count and
        // titles.
        mTlViewpagerIndicator.setupWithViewPager(leagueSettledViewPager);
    }

    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        private String[] mList;

        public MyFrageStatePagerAdapter(FragmentManager fm, String[] list) {
            super(fm);
            this.mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList[position];
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The simple class name serves as the page name, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
