/*
 * Hosts the information screen: a toolbar and a tab strip over a ViewPager with an article list
 * page and a video list page. onCreate picks dark status bar icons on MIUI or Flyme, binds the
 * views, then initView wires the toolbar, the pages and the tabs. The toolbar's home button closes
 * the screen, and onResume/onPause report the page to Umeng analytics.
 */
package com.quavelia.cehomeinformation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.fenrivo.widget.tablayout.BbsTabLayout;
import com.quavelia.cehomeinformation.R;
import com.fenrivo.cehomemodel.adapter.BbsMyThreadFragmentAdapter;
import com.quavelia.cehomeinformation.fragment.AritceListFragment;
import com.quavelia.cehomeinformation.fragment.VideoListFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：资讯
 */
public class InformationActivity extends AppCompatActivity {
    Toolbar inforToolbar;
    BbsTabLayout inforTablayout;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_layout);
        // Dark status bar icons are set only on MIUI or Flyme; on other systems the status bar is
        // left unchanged.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
        inforTablayout = (BbsTabLayout) findViewById(R.id.infor_tablayout);
        inforToolbar = (Toolbar) findViewById(R.id.infor_toolbar);
        mViewPager = (ViewPager) findViewById(R.id.vp_information);
        initView();

    }

    private void initView() {
        inforToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        // The title is cleared before the toolbar becomes the action bar, so only the back icon
        // shows.
        inforToolbar.setTitle("");
        setSupportActionBar(inforToolbar);
        // With just two pages, a limit of 2 keeps both fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        List<Fragment> list = new ArrayList<>();
        list.add(new AritceListFragment("N"));
        list.add(new VideoListFragment("V"));
        // Tab titles come from R.array.info_tab_text and pair by index with the list, so index 0
        // is the "N" articles page and index 1 is the "V" videos page.
        BbsMyThreadFragmentAdapter adapter = new BbsMyThreadFragmentAdapter(getSupportFragmentManager(), list, getResources().getStringArray(R.array.info_tab_text));
        mViewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's pages and titles.
        inforTablayout.setupWithViewPager(mViewPager);
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, InformationActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (back arrow) item closes the screen and returns true without calling super;
        // other items go to super, and both paths are tracked.
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this,item);
            return true;
        }
        boolean optionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);
        return optionsItemSelected;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The onResume and onPause calls are paired so Umeng can time each visit.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
