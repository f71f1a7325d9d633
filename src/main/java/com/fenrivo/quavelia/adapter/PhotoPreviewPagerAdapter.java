/*
 * Pages through a fixed list of prebuilt views, using the older View-based PagerAdapter callbacks
 * that cast the container to ViewPager. Each page object is the view itself, which is why
 * isViewFromObject compares by identity.
 */
package com.fenrivo.quavelia.adapter;

import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import java.util.List;

public class PhotoPreviewPagerAdapter extends PagerAdapter {

	private List<View> views;
	
	public PhotoPreviewPagerAdapter(List<View> views) {
		this.views = views;
	}
	
	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView(views.get(arg1));
		
	}

	@Override
	public void finishUpdate(View arg0) {
		
	}

	@Override
	public int getCount() {
		return views != null ? views.size() : 0;
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		((ViewPager) arg0).addView(views.get(arg1), 0);
		return views.get(arg1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
		
	}

	@Override
	public Parcelable saveState() {
		// Returning null keeps no state across saves, which matches the empty restoreState.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
		
	}

}
