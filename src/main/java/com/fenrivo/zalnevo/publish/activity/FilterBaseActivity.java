/*
 * Adds an end-side drawer to the form screen. Subclasses call initDrawer once the layout is set.
 * openDrawer then loads a secondary page into fl_drawer_stub with the given arguments and slides
 * the drawer open.
 */
package com.fenrivo.zalnevo.publish.activity;

import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenrivo.zalnevo.searchlist.R;

/**
 * 表单加右侧侧拉栏的页面：布局里有 drawer_layout 和侧拉页容器 fl_drawer_stub，侧拉栏只由代码打开。
 */
public abstract class FilterBaseActivity extends FormBaseActivity {

    protected DrawerLayout mDrawerLayout;
    private Bundle mDrawerArguments;

    protected void initDrawer() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Locked closed, the drawer cannot be swiped open by the user, but openDrawer can still
        // open it from code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Puts the drawer page of index, built with arguments, into the drawer and opens it.
     */
    protected void openDrawer(int index, Bundle arguments) {
        // Stored before the switch because getSecondaryFragmentArguments returns this Bundle for
        // any index, so each page gets the arguments of the latest openDrawer call.
        mDrawerArguments = arguments;
        switchSecondaryFragment(index);
        mDrawerLayout.openDrawer(GravityCompat.END);
    }

    public void closeDrawers() {
        mDrawerLayout.closeDrawers();
    }

    @Override
    protected Bundle getSecondaryFragmentArguments(int index) {
        return mDrawerArguments;
    }

    @Override
    protected int getSecondaryFragmentStubId(int index) {
        return R.id.fl_drawer_stub;
    }
}
