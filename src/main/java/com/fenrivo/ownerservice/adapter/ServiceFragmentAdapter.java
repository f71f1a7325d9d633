/*
 * Pager adapter over a fixed list of pages: getItem and getCount read the fragment list, and
 * getPageTitle reads the title array at the same position.
 */
package com.fenrivo.ownerservice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 车主服务首页的页签：记账、统计、我的设备，标题与页面按下标对应。
 */
public class ServiceFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;

    public ServiceFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed like the fragments, so titles needs at least as many entries as pages, or this
        // throws.
        return mTitles[position];
    }
}
