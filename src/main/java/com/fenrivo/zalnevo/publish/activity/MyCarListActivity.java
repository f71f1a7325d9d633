/*
 * Shows the user's own equipment in tabs supplied by MySoldTabAdapter. It opens on the tab that
 * matches the status passed to buildIntent.
 */
package com.fenrivo.zalnevo.publish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenrivo.zalnevo.league.adapter.MySoldTabAdapter;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.MyToolBarNomalActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

/**
 * 我的设备：按状态分页（全部、审核中、已通过、未通过、已售），每页是自己发布的设备列表。
 */
public class MyCarListActivity extends MyToolBarNomalActivity {

    /**
     * Intent key for the status string that onCreate reads.
     */
    private static final String INTENT_EXTRA_STATUS = "EquipmentStatus";

    /**
     * status picks the first tab: "" (all), wait, pass, unpass or sold.
     */
    public static Intent buildIntent(Context context, String status) {
        Intent intent = new Intent(context, MyCarListActivity.class);
        intent.putExtra(INTENT_EXTRA_STATUS, status);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_list);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new MySoldTabAdapter(getSupportFragmentManager(), this));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // The status is looked up in this fixed list, and its position becomes the start page:
        // MY_CAR_LIST_PASS gives 2 and MY_CAR_LIST_SOLD gives 4. A missing or unknown status makes
        // indexOf return -1, which Math.max turns into 0, the first page.
        viewPager.setCurrentItem(Math.max(0, Arrays.asList(MySoldTabAdapter.MY_CAR_LIST_ALL, MySoldTabAdapter.MY_CAR_LIST_AUDITIONG,
                MySoldTabAdapter.MY_CAR_LIST_PASS, MySoldTabAdapter.MY_CAR_LIST_NO_PASS, MySoldTabAdapter.MY_CAR_LIST_SOLD)
                .indexOf(getIntent().getStringExtra(INTENT_EXTRA_STATUS))));
    }
}
