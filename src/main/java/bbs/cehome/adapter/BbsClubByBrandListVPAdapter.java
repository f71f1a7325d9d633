/*
 * Supplies one ViewPager page per club entry, each a BbsClubByBrandListFragment, with the entry's
 * club name as the tab title.
 */
package bbs.cehome.adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import bbs.cehome.fragment.BbsClubByBrandListFragment;

import com.fenrivo.cehomemodel.entity.greendao.BbsClubIndexEntity;

import java.util.List;

public class BbsClubByBrandListVPAdapter extends FragmentStatePagerAdapter {
    private List<BbsClubIndexEntity> mList;
    private String mClubId;

    public BbsClubByBrandListVPAdapter(String clubId, List<BbsClubIndexEntity> list, FragmentManager fm) {
        super(fm);
        mClubId = clubId;
        mList = list;
    }

    @Override
    public Fragment getItem(int i) {
        // An entry without its own club id falls back to the id passed to the constructor.
        String clubId = mList.get(i).getClubId();
        if (TextUtils.isEmpty(clubId)) {
            clubId = mClubId;
        }
        return BbsClubByBrandListFragment.newInstance(clubId);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getClubName();
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged, so a
        // replaced list always shows up.
        return POSITION_NONE;
    }
}
