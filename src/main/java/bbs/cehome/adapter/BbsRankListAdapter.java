/*
 * Serves a ViewPager one page per fragment from the caller's list, with page i titled by
 * titles[i]. The list and array are kept by reference, so their order is the page order.
 */
package bbs.cehome.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 排行榜的页面：one page per fragment, titled by the array given in the same order.
 */
public class BbsRankListAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mList;
    private final String[] mTitles;

    public BbsRankListAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        mList = list;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every page position, or this index throws.
        return mTitles[position];
    }
}
