/*
 * Feeds a pager of newest-thread lists, one page per tab, for a single forum id. The tab titles
 * and type values come from two parallel string-array resources read once in the constructor. Each
 * page's fragment is built from the type value at its position together with fid.
 */
package bbs.cehome.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import bbs.cehome.R;
import bbs.cehome.entity.BbsNewestThreadEntity;
import bbs.cehome.fragment.BbsNewestThreadListFragment;

import java.util.ArrayList;
import java.util.List;

public class BbsThreadPagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;

    private String fid;

    public BbsThreadPagerAdapter(Context context, FragmentManager fm, String fid) {
        super(fm);
        this.fid = fid;
        this.mContext = context;
        initTabText();
    }

    private List<BbsNewestThreadEntity> mTypeList;


    private void initTabText() {
        mTypeList = new ArrayList<>();
        // Titles and types are paired by index, so the type array needs at least as many entries
        // as the title array; the title count sets the tab count.
        String[] titles = mContext.getResources().getStringArray(R.array.bbs_new_thread_tab_txt);
        String[] types = mContext.getResources().getStringArray(R.array.bbs_new_thread_tab_type);
        for (int index = 0; index < titles.length; index++) {
            BbsNewestThreadEntity bbsNewestThreadEntity = new BbsNewestThreadEntity();
            bbsNewestThreadEntity.setTypeName(titles[index]);
            bbsNewestThreadEntity.setTypeValue(types[index]);
            mTypeList.add(bbsNewestThreadEntity);
        }
    }

    @Override
    public int getCount() {
        return mTypeList == null ? 0 : mTypeList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        BbsNewestThreadEntity bbsNewestThreadEntity = mTypeList.get(position);
        return bbsNewestThreadEntity.getTypeName();
    }

    @Override
    public Fragment getItem(int position) {
        BbsNewestThreadEntity bbsNewestThreadEntity = mTypeList.get(position);
        return BbsNewestThreadListFragment.newInstants(bbsNewestThreadEntity.getTypeValue(), fid);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing fragment as gone on
        // notifyDataSetChanged, so all pages are recreated.
        return POSITION_NONE;
    }
}
