/*
 * Base activity that switches the status bar to dark icons on MIUI or Flyme devices. Subclasses
 * call settingToolbar to use the layout's Toolbar as the action bar, with a back icon and the
 * activity title shown in a separate TextView.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.fenrivo.zalnevo.searchlist.R;

import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

/**
 * 带工具栏的普通页面（不可滑动返回）：页面可按FragmentGroupActivity的方式放Fragment；settingToolbar把布局里的
 * Toolbar设为ActionBar，左侧为返回图标，标题写在标题TextView里（mTitle）。
 */
public class MyToolBarNomalActivity extends FragmentGroupActivity {

    protected Toolbar mToolbar;
    protected TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
    }

    /**
     * Call after setContentView, since both views are looked up in the current layout. A missing
     * toolbar id leaves mToolbar and mTitle null; a missing title view leaves only mTitle null.
     */
    protected void settingToolbar(int toolbarId, int titleViewId) {
        View toolbarView = findViewById(toolbarId);
        if (toolbarView == null) return;
        mToolbar = (Toolbar) toolbarView;
        // Blanks the Toolbar's own title so the text appears only in the title view.
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        setSupportActionBar(mToolbar);

        View titleView = findViewById(titleViewId);
        if (titleView == null) return;
        mTitle = (TextView) titleView;
        // Reads the activity title at this moment, so a subclass must call setTitle before
        // settingToolbar for the text to show.
        mTitle.setText(getTitle());
    }
}
