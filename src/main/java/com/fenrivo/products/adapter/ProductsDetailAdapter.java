/*
 * Pager adapter over a fixed fragment list whose titles are read by the same position.
 */
package com.fenrivo.products.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 产品详情的分页: 每页一个网页, 标题取自 p_detail_title
 */
public class ProductsDetailAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;
    private final String[] mTitles;

    public ProductsDetailAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        // With this behaviour only the visible page reaches RESUMED; the other pages stay at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentList = fragmentList;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must have at least as many entries as the fragment list, or this throws.
        return mTitles[position];
    }
}
