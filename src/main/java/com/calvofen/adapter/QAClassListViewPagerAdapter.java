/*
 * Supplies one QAClassListFragment page per QaClassTypeEntity to a ViewPager, using the type name
 * as the page title. All fragments are created in the constructor and later returned from the
 * stored list. The list passed in must therefore be non-null, and the page count is fixed at
 * construction.
 */
package com.calvofen.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.fenrivo.cehomemodel.entity.greendao.QaClassTypeEntity;
import com.calvofen.fragment.QAClassListFragment;

import java.util.ArrayList;
import java.util.List;

public class QAClassListViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<QaClassTypeEntity> mList;
    private List<Fragment> mFragmentList;


    public QAClassListViewPagerAdapter(List<QaClassTypeEntity> list, FragmentManager fm) {
        super(fm);
        this.mList = list;
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String qaTypeId = list.get(i).getQaTypeId();
            String qaTypeName = list.get(i).getQaTypeName();
            // An empty type id falls back to "1", and an empty name is passed on as null.
            mFragmentList.add(QAClassListFragment.newInstancts(TextUtils.isEmpty(qaTypeId) ? "1" : qaTypeId, TextUtils.isEmpty(qaTypeName) || "".equals(qaTypeName) ? null : qaTypeName));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getQaTypeName();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as removed after notifyDataSetChanged, so
        // it rebuilds the pages rather than keeping the old ones.
        return POSITION_NONE;
    }
}
