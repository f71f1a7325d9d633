/*
 * Runnable that turns the private-letter list's refresh indicator on or off, as fixed by the
 * constructor flag. It touches a view, so it has to run on the main thread.
 */
package com.fenrivo.quavelia.fragment;

/**
 * 在主线程转起或停下私信的刷新；转起时刷新的监听要第一页。
 */
class RefreshStateRunnable implements Runnable {
    private final MessageMyLetterFrament fragment;
    private final boolean refreshing;

    RefreshStateRunnable(MessageMyLetterFrament fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        if (refreshing) {
            fragment.refreshList.setRefreshing();
        } else {
            fragment.refreshList.onRefreshComplete();
        }
    }
}
