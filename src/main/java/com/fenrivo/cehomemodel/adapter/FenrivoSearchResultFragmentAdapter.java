/*
 * Serves the search result fragments to a ViewPager, with tab titles read from a string array
 * resource. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page in view reach the resumed
 * state, while off-screen pages stay started.
 */
package com.fenrivo.cehomemodel.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenrivo.cehomemodel.R;

import java.util.List;

public class FenrivoSearchResultFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragmentList;
    /**
     * The context is kept only to read the title array on each getPageTitle call.
     */
    private Context mContext;
    public FenrivoSearchResultFragmentAdapter(FragmentManager fm, Context context, List<Fragment> mFragmentList) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mContext=context;
        this.mFragmentList = mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Titles come from the fenrivo_search_type array by index. The fragment list must follow
        // that array's order and not be longer than it.
        return mContext.getResources().getStringArray(R.array.fenrivo_search_type)[position];
    }

    @Override
    public int getCount() {
        // A null list yields no pages instead of throwing.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
