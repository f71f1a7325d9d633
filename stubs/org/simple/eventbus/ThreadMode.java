// Stand-in for AndroidEventBus (org.simple.eventbus, not served): the thread a subscriber runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main (UI) thread. */
    MAIN,
    /** On the posting thread. */
    POST
}
