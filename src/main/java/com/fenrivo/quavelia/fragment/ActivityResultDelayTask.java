/*
 * Runnable for UserSendCommunityFragment that drops the cached info for the fragment's userId,
 * resets paging to 1 and requests page 1 again, so the list restarts from the top.
 */
package com.fenrivo.quavelia.fragment;

/**
 * 从用户主页回来（资料可能改了）：丢掉缓存的用户资料，重载第一页。
 */
class ActivityResultDelayTask implements Runnable {
    private final UserSendCommunityFragment fragment;

    ActivityResultDelayTask(UserSendCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Skipped once the fragment is detached.
        if (fragment.getActivity() != null) {
            fragment.deleteCachedUserInfo(fragment.userId);
            fragment.pageIndex = 1;
            fragment.requestCommunities(1);
        }
    }
}
