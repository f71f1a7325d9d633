/*
 * Serves a ViewPager one page per fragment from the list passed in, which is kept by reference, so
 * its order is the page order; pages carry no titles.
 */
package bbs.cehome.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a selection dialog (category, brand/model, block): one page per fragment.
 */
public class NewBbsDialogFragmentBaseAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;

    public NewBbsDialogFragmentBaseAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
