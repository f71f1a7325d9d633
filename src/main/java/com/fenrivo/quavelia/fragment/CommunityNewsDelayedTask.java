/*
 * A Runnable posted to run later that starts the community-news load.
 */
package com.fenrivo.quavelia.fragment;

/**
 * 页面打开片刻后载入圈子消息。
 */
class CommunityNewsDelayedTask implements Runnable {
    private final MyCommunityNewFragment fragment;

    CommunityNewsDelayedTask(MyCommunityNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Skips the load if the fragment has left its activity in the meantime.
        if (fragment.getActivity() != null) {
            fragment.loadData();
        }
    }
}
