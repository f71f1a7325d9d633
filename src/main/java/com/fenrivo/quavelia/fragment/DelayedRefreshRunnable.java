/*
 * A Runnable posted to run later that reloads the private letters from page 1.
 */
package com.fenrivo.quavelia.fragment;

/**
 * 回到私信页：重新要第一页。
 */
class DelayedRefreshRunnable implements Runnable {
    private final MessageMyLetterFrament fragment;

    DelayedRefreshRunnable(MessageMyLetterFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Does nothing if the fragment has lost its activity in the meantime.
        if (fragment.getActivity() != null) {
            fragment.requestLetters(1);
        }
    }
}
