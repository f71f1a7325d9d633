/*
 * Supplies a fixed list of fragments to a ViewPager through a FragmentStatePagerAdapter that
 * resumes only the visible page. An EqListFragment entry is not used as given. getItem builds a
 * new one each time, passing the drawer open, close and select tags and the source "HomeBuy".
 * getItemPosition returns POSITION_NONE for such fragments, so they are rebuilt whenever the data
 * set is marked as changed.
 */
package com.fenrivo.quavelia.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenrivo.zalnevo.searchlist.fragment.EqListFragment;
import com.fenrivo.zalnevo.searchlist.utils.FilterParamBuilder;

import java.util.List;

public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mList;

    private String mDrawerBusOpenTag;
    private String mDrawerBusCloseTag;
    private String mDrawerSelectedTag;

    public HomeViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> list, String drawerBusOpenTag, String drawerBusCloseTag, String drawerSelectedTag) {
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mList = list;
        this.mDrawerBusOpenTag = drawerBusOpenTag;
        this.mDrawerBusCloseTag = drawerBusCloseTag;
        this.mDrawerSelectedTag = drawerSelectedTag;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = this.mList.get(position);
        if (fragment instanceof EqListFragment) {
            fragment = EqListFragment.newInstants(new FilterParamBuilder().setDrawerOpenTag(mDrawerBusOpenTag).setDrawerCloseTag(mDrawerBusCloseTag).setSelectTag(mDrawerSelectedTag).setSource("HomeBuy").getBundle());
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than throwing.
        return this.mList == null ? 0 : this.mList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        if (((Fragment) object) instanceof EqListFragment) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

}
