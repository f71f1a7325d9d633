package com.fenrivo.zalnevo.searchlist.activity;

import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;

import fenrivo.sdk.rxbus.FenrivoBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 带筛选侧拉栏的页面: the list pages post the index of a filter page on the open tag (the page goes
 * into the drawer's stub and the drawer opens at the end side) and anything on the close tag
 * (the drawer closes). The filter pages post their choice on the selected tag.
 */
public abstract class BasicFilterDrawerActivity extends FragmentGroupActivity {

    private Subscription mOpenSubscription;
    private Subscription mCloseSubscription;

    protected abstract DrawerLayout getDrawerLayout();

    protected abstract String getOpenDrawerBusTag();

    protected abstract String getCloseDrawerBusTag();

    protected abstract String getSelectedBusTag();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mOpenSubscription = FenrivoBus.getDefault().register(getOpenDrawerBusTag(), Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer index) {
                        switchSecondaryFragment(index);
                        openDrawer();
                    }
                });
        mCloseSubscription = FenrivoBus.getDefault().register(getCloseDrawerBusTag(), Object.class)
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        closeDrawer();
                    }
                });
    }

    protected void openDrawer() {
        DrawerLayout drawerLayout = getDrawerLayout();
        if (drawerLayout != null && !drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    protected void closeDrawer() {
        DrawerLayout drawerLayout = getDrawerLayout();
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    @Override
    protected void onDestroy() {
        FenrivoBus.getDefault().unregister(mOpenSubscription, mCloseSubscription);
        super.onDestroy();
    }
}
