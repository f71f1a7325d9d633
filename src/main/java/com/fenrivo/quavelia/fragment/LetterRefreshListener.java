/*
 * Turns a pull gesture into a letter request. Pulling down asks for page 1. Pulling up from the
 * footer asks for the page after fragment.pageIndex, so a pageIndex of 2 requests 3.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.ListView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * 下拉要第一页私信，上拉要下一页。
 */
class LetterRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MessageMyLetterFrament fragment;

    LetterRefreshListener(MessageMyLetterFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.requestLetters(refreshView.isFooterShown() ? fragment.pageIndex + 1 : 1);
    }
}
