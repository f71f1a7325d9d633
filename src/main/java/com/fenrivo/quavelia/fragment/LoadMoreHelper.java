/*
 * Static paging helpers for pull-to-refresh lists that use 20-row pages.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.ListView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * 旧列表的翻页：从底部上拉时取所列行之后的一页（每页 PAGE_SIZE 行）。
 */
final class LoadMoreHelper {
    static final int PAGE_SIZE = 20;

    private LoadMoreHelper() {
    }

    static boolean needLoadMore(PullToRefreshBase<?> refreshView) {
        return refreshView.isFooterShown();
    }

    /**
     * Counts data rows by removing header and footer views, then uses integer division. Forty rows
     * gives page 3, and 45 rows also gives page 3.
     */
    static int getNextPage(PullToRefreshBase<?> refreshView) {
        ListView list = (ListView) refreshView.getRefreshableView();
        int rows = list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
        return rows / PAGE_SIZE + 1;
    }
}
