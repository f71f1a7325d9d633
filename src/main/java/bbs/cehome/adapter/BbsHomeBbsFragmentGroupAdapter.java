/*
 * Serves a fixed list of fragments to a ViewPager, with titles taken from the array at the same
 * index.
 */
package bbs.cehome.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 论坛首页各栏目: one page per fragment, titled from the array in the same order.
 */
public class BbsHomeBbsFragmentGroupAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;
    private final String[] mTitles;

    public BbsHomeBbsFragmentGroupAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        mFragmentList = fragmentList;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Assumes a non-null list whenever the pager asks for pages, since getCount returns 0 for
        // a null list.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles show as "": with 3 fragments and 2 titles, page 2 gets "".
        return mTitles != null && position < mTitles.length ? mTitles[position] : "";
    }

    /**
     * Returns the same list the adapter reads from, not a copy.
     */
    public List<Fragment> getFragmentList() {
        return mFragmentList;
    }
}
