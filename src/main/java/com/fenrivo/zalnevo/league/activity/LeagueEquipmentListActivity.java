/*
 * Shows equipment lists in a ViewPager tied to a TabLayout, with pages supplied by
 * LeagueEquipmentListTypeAdapter. The status passed in the Intent picks which tab opens first.
 */
package com.fenrivo.zalnevo.league.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenrivo.zalnevo.league.adapter.LeagueEquipmentListTypeAdapter;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.MyToolBarNomalActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

/**
 * 加盟商/车商的设备管理：按状态分页（全部、审核中、已通过、未通过、已售、已下架），每页一个设备列表。
 */
public class LeagueEquipmentListActivity extends MyToolBarNomalActivity {

    /**
     * Status string matched against the league_equipment_type_value array to pick the opening tab.
     */
    private static final String INTENT_EXTRA_STATUS = "EquipmentStatus";

    /**
     * status picks the first tab shown: all, wait, pass, unpass, sold or down.
     */
    public static Intent buildIntent(Context context, String status) {
        Intent intent = new Intent(context, LeagueEquipmentListActivity.class);
        intent.putExtra(INTENT_EXTRA_STATUS, status);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_equipment_list);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new LeagueEquipmentListTypeAdapter(getSupportFragmentManager(), this));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // indexOf gives -1 for a null or unknown status, and Math.max turns that into tab 0. If
        // the status is at position 3 of the array, tab 3 opens.
        viewPager.setCurrentItem(Math.max(0, Arrays.asList(getResources().getStringArray(R.array.league_equipment_type_value))
                .indexOf(getIntent().getStringExtra(INTENT_EXTRA_STATUS))));
    }
}
