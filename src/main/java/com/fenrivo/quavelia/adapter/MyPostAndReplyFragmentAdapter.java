/*
 * Supplies a pager with one fragment per position, taken in order from a list the caller builds
 * and hands in.
 */
package com.fenrivo.quavelia.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPostAndReplyFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public MyPostAndReplyFragmentAdapter(FragmentManager fm) {
        super(fm);

    }

    /**
     * Only this constructor fills the list that getItem and getCount read.
     */
    public MyPostAndReplyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the list's size at each call.
        return fragments.size();
    }

}
