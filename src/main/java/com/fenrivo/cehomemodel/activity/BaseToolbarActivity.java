/*
 * Sets up the shared toolbar for screens. On create it switches the status bar to dark icons on
 * MIUI or Flyme, unless a subclass asks for white text. settingToolbar wires a Toolbar and a
 * separate title TextView, and the setTitleTxt overloads update that TextView later. Call
 * settingToolbar after setContentView, because it looks up both views by id.
 */
package com.fenrivo.cehomemodel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import fenrivo.sdk.fragment.FragmentGroupActivity;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.fenrivo.cehomemodel.R;

public abstract class BaseToolbarActivity extends FragmentGroupActivity {

    protected Toolbar mToolbar;//控件工具栏
    protected TextView mTitle;//工具栏标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark icons are requested only while the subclass keeps the default false; other ROMs are
        // left as they are.
        if (!isStatusColorTextWhite()) {
            if (MIUIUtils.isMIUI()) {
                MIUIUtils.setMiuiStatusBarDarkMode(this, true);
            } else if (FlymeUtils.isFlyme()) {
                FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
            }
        }
    }

    /**
     * 是否状态栏文字需要显示白色，默认false
     */
    protected boolean isStatusColorTextWhite() {
        return false;
    }


    /**
     * 设置toolbar，使用默认的返回图标
     *
     * @param toolbarId    工具栏id
     * @param titleViewId  标题栏id
     */
    protected void settingToolbar(int toolbarId, int titleViewId) {
        settingToolbar(toolbarId, titleViewId, R.mipmap.icon_back_black);
    }

   /**
     * 设置toolbar
     *
     * @param toolbarId    工具栏id
     * @param titleViewId  标题栏id
     * @param drawableRmsg 左侧返回图标
     */
    protected void settingToolbar(int toolbarId, int titleViewId, int drawableRmsg) {
        View toolbarView = findViewById(toolbarId);
        if (null == toolbarView) return;
        mToolbar = (Toolbar) toolbarView;

        // The toolbar's own title is blanked so that only the TextView found below shows a title.
        mToolbar.setTitle("");

        // A drawable id of 0 means no back icon, so the home-as-up arrow is turned off instead.
        if (0 != drawableRmsg) {
            mToolbar.setNavigationIcon(drawableRmsg);
        } else {
            if (getSupportActionBar() == null) {
                setSupportActionBar(mToolbar);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        setSupportActionBar(mToolbar);

        View titleView = findViewById(titleViewId);
        // Without a title view, mTitle stays null and both setTitleTxt overloads do nothing.
        if (null == titleView) return;
        mTitle = (TextView) titleView;
        mTitle.setText(getTitle());
    }

    public void setTitleTxt(String title){
        String str = "找不到网页";
        if (mTitle != null && title != null) {
            // A title equal to str is dropped, so the previous title stays on screen.
            if (title.equals(str)) {
                return;
            }
            mTitle.setText(title);
        }
    }

    public void setTitleTxt(int title){
        // 0 is treated as no string resource, so the current title is kept.
        if (mTitle != null && title != 0) {
            mTitle.setText(title);
        }
    }


}
