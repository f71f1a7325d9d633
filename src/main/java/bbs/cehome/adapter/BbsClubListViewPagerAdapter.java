/*
 * Provides one BbsClubListFragment page for each club entry in mList, titled with the club name. A
 * null list yields zero pages.
 */
package bbs.cehome.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import bbs.cehome.fragment.BbsClubListFragment;

import com.fenrivo.cehomemodel.entity.greendao.BbsClubIndexEntity;

import java.util.List;

/**
 * 为俱乐部列表显示的类型添加Adapter
 */
public class BbsClubListViewPagerAdapter extends FragmentStatePagerAdapter {

    private String mClubId;
    private List<BbsClubIndexEntity> mList;

    public BbsClubListViewPagerAdapter(String clubId,List<BbsClubIndexEntity> list,FragmentManager manager) {
        super(manager);
        mClubId = clubId;
        mList = list;
    }

    @Override
    public Fragment getItem(int i) {
        String clubId = mList.get(i).getClubId();
        // The fallback applies per entry: an entry whose club id is empty gets the id passed to
        // the constructor, and every other entry keeps its own id.
        return BbsClubListFragment.newInstants(TextUtils.isEmpty(clubId) ? mClubId : clubId,mList.get(i).getClubName());
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getClubName();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //如果不重写getItemPosition，viewpager刷新后顺序不会发生改变（如果是fragment）
        return PagerAdapter.POSITION_NONE;
    }

}
