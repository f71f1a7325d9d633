/*
 * Starts or stops the reply list's refresh indicator, as chosen by the constructor flag. Because
 * it touches a view, it must run on the main thread.
 */
package com.fenrivo.quavelia.fragment;

/**
 * 在主线程转起或停下刷新；转起时刷新的监听要第一页。
 */
class ReplyMineRefreshingRunnable implements Runnable {
    private final MessageReplyMineFrament fragment;
    private final boolean refreshing;

    ReplyMineRefreshingRunnable(MessageReplyMineFrament fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        if (refreshing) {
            fragment.refreshListView.setRefreshing();
        } else {
            fragment.refreshListView.onRefreshComplete();
        }
    }
}
