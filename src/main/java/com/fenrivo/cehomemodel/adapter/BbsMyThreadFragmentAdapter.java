/*
 * Serves a fixed list of fragments to a ViewPager and titles each page from mTitle at the same
 * index. As a FragmentStatePagerAdapter, it may remove fragments that leave the pager and keep
 * only their saved state.
 */
package com.fenrivo.cehomemodel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class BbsMyThreadFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragmentList;
    private String[] mTitle;
    public BbsMyThreadFragmentAdapter(FragmentManager fm, List<Fragment> mFragmentList, String[] mTopTitle) {
        super(fm);
        this.mFragmentList = mFragmentList;
        this.mTitle = mTopTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // mTitle needs an entry for every fragment position.
        return mTitle[position];
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

}
