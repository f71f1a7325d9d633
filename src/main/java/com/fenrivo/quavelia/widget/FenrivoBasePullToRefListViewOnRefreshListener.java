/*
 * Pull-to-refresh listener that keeps the page number: pull-down resets it to 1 and reloads, and
 * pull-up advances it and loads that page.
 */
package com.fenrivo.quavelia.widget;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * 列表的上下拉：下拉从第一页重新加载，上拉加载下一页。
 */
public abstract class FenrivoBasePullToRefListViewOnRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    private int page = 1;

    public abstract void loadData();

    public abstract void loadMoreData(int page);

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Incremented before the call, so the first pull-up after a refresh asks for page 2.
        page++;
        loadMoreData(page);
    }
}
