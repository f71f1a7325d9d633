/*
 * Base activity for fragment-group screens that sets up a Toolbar as the action bar, with a
 * separate TextView as its title. Subclasses call settingToolbar with the two view ids after
 * setContentView. onTitleChanged keeps the TextView in step with later titles. The
 * primary-fragment hooks return 0 or null, and BrowserActivity overrides them to host its
 * fragment.
 */
package com.fenrivo.zalnevo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;

public abstract class BaseFragmentGroupActivityWithTitlebar extends FragmentGroupActivity {
    public TextView mTitle;
    public Toolbar mToolbar;
    /**
     * 设置标题栏
     */
    protected void settingToolbar(int idRlayoutToolbar, int idTvToolbarTitle) {
        View findViewById = findViewById(idRlayoutToolbar);
        // A missing toolbar leaves mToolbar and mTitle null, which is why onTitleChanged checks
        // mTitle.
        if (findViewById == null) {
            return;
        }
        mToolbar = (Toolbar) findViewById;
        // Clears the Toolbar's built-in title; the visible text goes in mTitle instead.
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.bbs_icon_rank_back_black));

        setSupportActionBar(mToolbar);

        findViewById = findViewById(idTvToolbarTitle);
        if (findViewById == null) {
            return;
        }
        mTitle = (TextView) findViewById;
        mTitle.setText(getTitle());
        mTitle.setTextColor(ContextCompat.getColor(this, R.color.c_4A4A53));
        // When mAppSource is "bbs", black_3 replaces the colour set just above.
        if(MainApp.mAppSource.equals("bbs")) {
            mTitle.setTextColor(ContextCompat.getColor(this,R.color.black_3));
        }
    }

    /**
     * A title set after settingToolbar (ManagerInfoFragment sets the manager's name) shows in the bar.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    @Override
    protected void initPrimaryFragment() {

    }

    @Override
    protected int getPrimaryFragmentStubId(int fragId) {

        return 0;
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragId) {

        return null;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragId) {

        return null;
    }
}
