/*
 * Both pull directions call fetchFans, so pulling up reloads the list the same way pulling down
 * does.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.ListView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * 下拉或上拉：重新向服务器要粉丝。
 */
class MyFansRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final MyFansFragment fragment;

    MyFansRefreshListener(MyFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.fetchFans();
    }
}
