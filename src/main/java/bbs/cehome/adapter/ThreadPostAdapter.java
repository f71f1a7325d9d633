/*
 * Supplies fragments to a ViewPager through FragmentStatePagerAdapter, constructed so only the
 * current page's fragment reaches the resumed state.
 */
package bbs.cehome.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * 发表
 */

public class ThreadPostAdapter extends FragmentStatePagerAdapter {

    public ThreadPostAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }
}
