/*
 * One chat polling step: when loadEnabled is set, it clears the flag and fetches messages newer
 * than lastTime, then reposts itself on the handler 5 seconds later.
 */
package com.fenrivo.quavelia.fragment;

/**
 * 轮询：没有请求在途时取上次之后的新消息，每 5 秒一次。
 */
class PollRunnable implements Runnable {
    private static final long POLL_INTERVAL_MS = 5000;
    private final ChatFragment fragment;

    PollRunnable(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.loadEnabled) {
            // Cleared before the fetch so later ticks skip fetching until the flag is set true
            // again.
            fragment.loadEnabled = false;
            fragment.fetchNewMessages(fragment.lastTime);
        }
        // Reposted on every run, fetched or not, so polling goes on until the callback is removed
        // from the handler.
        fragment.handler.postDelayed(this, POLL_INTERVAL_MS);
    }
}
