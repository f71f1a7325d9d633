/*
 * Serves a ViewPager one ranking page per fragment, in the order of the list passed in, which is
 * kept by reference.
 */
package bbs.cehome.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 排行榜（月、年、总）的页面：one page per fragment.
 */
public class RankingViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mList;

    public RankingViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return mList == null ? 0 : mList.size();
    }
}
