/*
 * A base activity that, on creation, asks MIUI or Flyme builds for dark status-bar icons unless a
 * subclass makes isStatusColorTextWhite return true. Subclasses call settingToolbar to install a
 * toolbar and a title view. setTitleTxt changes the title only after settingToolbar has found a
 * title view.
 */
package com.fenrivo.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.fenrivo.cehomemodel.R;

public  class FenrivoBaseToolbarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!isStatusColorTextWhite()) {
            if (MIUIUtils.isMIUI()) {
                MIUIUtils.setMiuiStatusBarDarkMode(this, true);
            } else if (FlymeUtils.isFlyme()) {
                FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
            }
        }
    }

    protected Toolbar mToolbar;
    protected TextView mTitle;

    /**
     * @param toolbarId   Toolbar布局ID
     * @param textTitleId Toolbar Title布局ID
     * @Description 设置Toolbar
     */
    @SuppressWarnings("deprecation")
    protected void settingToolbar(int toolbarId, int textTitleId) {
        settingToolbar(toolbarId, textTitleId, R.mipmap.icon_back_black);
    }
    /**
     * A missing toolbar view returns early and leaves mToolbar and mTitle null, so setTitleTxt
     * then does nothing.
     */
    protected void settingToolbar(int toolbarId, int textTitleId,@DrawableRes int homeAsUpIndicator) {
        View view = findViewById(toolbarId);
        if (view == null) {
            return;
        }
        mToolbar = (Toolbar) view;
        mToolbar.setTitle("");

        // A non-zero icon replaces the navigation icon. With 0, the toolbar first becomes the
        // action bar so the up arrow can be switched off. Either way the toolbar is then set as
        // the support action bar.
        if(homeAsUpIndicator != 0) {
            mToolbar.setNavigationIcon(homeAsUpIndicator);
        }else {
            if (getSupportActionBar() == null) {
                setSupportActionBar(mToolbar);
            }

            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        setSupportActionBar(mToolbar);
        view = findViewById(textTitleId);
        if (view == null) {
            return;
        }
        mTitle = (TextView) view;
        // The title view starts with the activity title, since the toolbar's own title was
        // blanked.
        mTitle.setText(getTitle());
    }

    /**
     * @Description 修改标题
     */
    public void setTitleTxt(String title) {

        if (mTitle != null && title != null) {
            // A null title or the exact text 找不到网页 leaves the current title in place.
            if (title.equals("找不到网页")) return;
            mTitle.setText(title);
        }
    }

    /**
     * @Description 修改标题
     */
    public void setTitleTxt(int titleTxt) {
        // 0 is treated as no resource and ignored.
        if (mTitle != null && titleTxt != 0) {
            mTitle.setText(titleTxt);
        }
    }

    protected boolean isStatusColorTextWhite() {
        return false;
    }
}
