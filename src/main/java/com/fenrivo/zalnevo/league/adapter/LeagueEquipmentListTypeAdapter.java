/*
 * Supplies a pager with one LeagueEquipmentListFragment per equipment type. Tab titles and type
 * values come from two parallel string arrays that the constructor reads once. The pager calls
 * getItem to build pages on demand, and each page's fragment receives that tab's type value.
 */
package com.fenrivo.zalnevo.league.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenrivo.zalnevo.league.entity.LeagueEquipmentTypeListEntity;
import com.fenrivo.zalnevo.league.fragment.LeagueEquipmentListFragment;
import com.fenrivo.zalnevo.searchlist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 联盟设备列表 adapter
 */
public class LeagueEquipmentListTypeAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    /*不同类型的设备数组*/
    private List<LeagueEquipmentTypeListEntity> mList;

    public LeagueEquipmentListTypeAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
        initTabText();
    }

    /**
     * Names and values are paired by index, so the value array must hold at least as many entries
     * as the name array. Three names with three values give three tabs, and any extra values are
     * ignored.
     */
    private void initTabText() {
        mList = new ArrayList<>();
        String[] typeNameArray = mContext.getResources().getStringArray(R.array.league_equipment_type_name);
        String[] typeValueArray = mContext.getResources().getStringArray(R.array.league_equipment_type_value);

        for (int i = 0; i < typeNameArray.length; i++) {
            LeagueEquipmentTypeListEntity entity = new LeagueEquipmentTypeListEntity();
            entity.setTypeName(typeNameArray[i]);
            entity.setTypeValue(typeValueArray[i]);

            mList.add(entity);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getTypeName();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a fresh fragment for that tab's type value. The state adapter may
        // destroy and later rebuild off-screen pages this way.
        return LeagueEquipmentListFragment.newInstants(mList.get(position).getTypeValue());
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * @return POSITION_UNCHANGED(返回没变)  POSITION_NONE（返回空）
     * 只有返回POSITION_NONE 才可以动态改变数据（调用notifyDataSetChanged）
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
