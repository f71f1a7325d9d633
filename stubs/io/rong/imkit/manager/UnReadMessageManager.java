// Stand-in for RongCloud IMKit (io.rong.imkit, not served): the unread count observer RongIM tells (always 0).
package io.rong.imkit.manager;

public class UnReadMessageManager {
    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }
}
