/*
 * Feeds a pager one fragment per position, taken in order from a caller-supplied list.
 */
package com.fenrivo.quavelia.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	
	public FragmentAdapter(FragmentManager fm) {
		super(fm);
		
	}
	
	/**
	 * Only this constructor fills the list that getItem and getCount read.
	 */
	public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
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
