/*
 * Builds the tab set for a pager of equipment lists. Each tab pairs a display name from the
 * user_equipment_type_name string array with a status filter value, and each page is a
 * MyCarListFragment created for that filter. Tabs are fixed at construction, and titles and
 * fragments are both looked up by position in the same list.
 */
package com.fenrivo.zalnevo.league.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenrivo.zalnevo.league.entity.LeagueEquipmentTypeListEntity;
import com.fenrivo.zalnevo.publish.fragment.MyCarListFragment;
import com.fenrivo.zalnevo.searchlist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备出售列表
 */
public class MySoldTabAdapter extends FragmentStatePagerAdapter {

    private Context mContext;

    /**
     * Empty filter value used for the first tab, paired with the first name in the resource array.
     */
    public static final String MY_CAR_LIST_ALL = "";
    public static final String MY_CAR_LIST_AUDITIONG = "wait";
    public static final String MY_CAR_LIST_PASS = "pass";
    public static final String MY_CAR_LIST_NO_PASS = "unpass";
    public static final String MY_CAR_LIST_SOLD = "sold";


    private List<LeagueEquipmentTypeListEntity> mList;

    public MySoldTabAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        mContext = context;
        initTabText();
    }

    private void initTabText(){
        mList = new ArrayList<LeagueEquipmentTypeListEntity>();

        String typeName[] = mContext.getResources().getStringArray(R.array.user_equipment_type_name);
        String typeValue[] = {MY_CAR_LIST_ALL, MY_CAR_LIST_AUDITIONG, MY_CAR_LIST_PASS, MY_CAR_LIST_NO_PASS, MY_CAR_LIST_SOLD};


        // Names and values pair by index, so the string array must hold no more entries than the
        // five values here; for example the third name gets "pass".
        for (int i = 0; i < typeName.length; i++) {
            LeagueEquipmentTypeListEntity entity = new LeagueEquipmentTypeListEntity();
            entity.setTypeName(typeName[i]);
            entity.setTypeValue(typeValue[i]);
            mList.add(entity);
        }

    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getTypeName();
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment for each call; FragmentStatePagerAdapter calls this when it has
        // no fragment for the position.
        return MyCarListFragment.newInstants(mList.get(position).getTypeValue());
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so
        // all pages are rebuilt through getItem.
        return POSITION_NONE;
    }
}
