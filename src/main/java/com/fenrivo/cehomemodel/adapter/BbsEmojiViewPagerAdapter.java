/*
 * Pages through prebuilt emoji GridViews: each page is the GridView at that index of the
 * constructor's list, added to the pager container when it is instantiated and removed when it is
 * destroyed. The view itself is returned as the page key, so isViewFromObject only compares
 * identity.
 */
package com.fenrivo.cehomemodel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 表情面板的翻页：每页一个表情GridView
 */
public class BbsEmojiViewPagerAdapter extends PagerAdapter {

    private List<GridView> mViews;

    public BbsEmojiViewPagerAdapter(List<GridView> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridView view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
