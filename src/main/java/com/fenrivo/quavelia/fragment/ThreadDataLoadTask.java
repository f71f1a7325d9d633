/*
 * Runnable whose only step is calling requestThreadData(true) on the fragment it was built with.
 */
package com.fenrivo.quavelia.fragment;

/**
 * 取帖子详情页的信息，取到后载入网页。
 */
class ThreadDataLoadTask implements Runnable {
    private final NewThreadDetailWebFragment fragment;

    ThreadDataLoadTask(NewThreadDetailWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.requestThreadData(true);
    }
}
