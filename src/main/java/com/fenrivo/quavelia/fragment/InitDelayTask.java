/*
 * A Runnable posted to run later that starts the posts list at page 1.
 */
package com.fenrivo.quavelia.fragment;

/**
 * 页面打开片刻后载入第一页。
 */
class InitDelayTask implements Runnable {
    private final UserSendCommunityFragment fragment;

    InitDelayTask(UserSendCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null) {
            // pageIndex is set to 1 before the request as well as on its success.
            fragment.pageIndex = 1;
            fragment.requestCommunities(1);
        }
    }
}
