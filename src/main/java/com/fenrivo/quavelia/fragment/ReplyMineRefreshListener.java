/*
 * Maps a pull on the reply list to a page request through loadPage.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.ListView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * 下拉要第一页，上拉要下一页。
 */
class ReplyMineRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MessageReplyMineFrament fragment;

    ReplyMineRefreshListener(MessageReplyMineFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-up (footer shown) asks for the page after fragment.page, e.g. 3 after page 2. Any
        // other pull restarts at page 1.
        fragment.loadPage(refreshView.isFooterShown() ? fragment.page + 1 : 1);
    }
}
