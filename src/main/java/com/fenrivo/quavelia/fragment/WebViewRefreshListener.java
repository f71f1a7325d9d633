/*
 * Pull listener for the thread web view. It picks the author-only or full thread URL and page
 * count from pageType, records the pull direction, and loads the neighbouring page, or reloads
 * when there is none.
 */
package com.fenrivo.quavelia.fragment;

import android.webkit.WebView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * 在帖子网页上下拉看上一页、上拉看下一页；已在第一页或最后一页时只重新载入本页。
 */
class WebViewRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {
    private final NewThreadDetailWebFragment fragment;

    WebViewRefreshListener(NewThreadDetailWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<WebView> refreshView) {
        // With no thread data yet, the spinner is simply stopped.
        if (fragment.threadEntity == null) {
            refreshView.onRefreshComplete();
            return;
        }
        boolean author = fragment.pageType == NewThreadDetailWebFragment.PAGE_TYPE_AUTHOR;
        String url = author ? fragment.threadEntity.getThreadUrlAuthor() : fragment.threadEntity.getThreadUrl();
        int total = author ? fragment.threadEntity.getTotalPageAuthor() : fragment.threadEntity.getTotalPage();
        if (refreshView.isHeaderShown()) {
            // 1 marks a pull-down and 2 a pull-up; the direction is set even when the page is only
            // reloaded.
            fragment.pullDirection = 1;
            if (fragment.currentPage > 1) {
                fragment.loadPage(url, fragment.currentPage - 1);
                return;
            }
        } else {
            fragment.pullDirection = 2;
            // With currentPage 3 and total 5, a pull-up loads page 4; at page 5 it falls through
            // to reloadWebView.
            if (fragment.currentPage < total) {
                fragment.loadPage(url, fragment.currentPage + 1);
                return;
            }
        }
        fragment.reloadWebView();
    }
}
