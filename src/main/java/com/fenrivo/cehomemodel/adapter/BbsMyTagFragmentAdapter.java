/*
 * Serves a fixed list of fragments to a ViewPager, with titles taken from a parallel array at the
 * same index. The fragment manager shows each page when it is instantiated and only hides it when
 * the pager drops it. Each fragment therefore stays attached once it has been created.
 */
package com.fenrivo.cehomemodel.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BbsMyTagFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private String[] mTitle;
    private FragmentManager fm;//需要当前碎片管理器，在销毁时用到
    public BbsMyTagFragmentAdapter(FragmentManager fm, List<Fragment> mFragmentList, String[] mTopTitle) {
        super(fm);
        this.fm = fm;
        this.mFragmentList = mFragmentList;
        this.mTitle = mTopTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // mTitle must hold at least as many entries as the fragment list, or a title lookup past
        // its end throws.
        return mTitle[position];
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    /**
     * 重写这个方法，显示被实例化的Fragment
     */
    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // show runs here so that a page hidden by destroyItem becomes visible again when the pager
        // returns to it.
        fm.beginTransaction().show(fragment).commit();
        return fragment;


    }

    /**
     * 防止切换界面后新建的Fragment直接被销毁：只隐藏，不调用super
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        fm.beginTransaction().hide(fragment).commit();
    }

}
