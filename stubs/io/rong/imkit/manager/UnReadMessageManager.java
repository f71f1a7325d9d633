// Stand-in for RongCloud IMKit (io.rong.imkit, not served): tells observers the unread count of the kept
// conversations of their types, at once and whenever it changes.
package io.rong.imkit.manager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class UnReadMessageManager {
    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(final Conversation.ConversationType[] types, final IUnReadMessageObserver observer) {
        final int[] last = {RongIMClient.getInstance().getUnreadCount(types)};
        observer.onCountChanged(last[0]);
        RongIMClient.getInstance().addChangeListener(() -> {
            int count = RongIMClient.getInstance().getUnreadCount(types);
            if (count != last[0]) {
                last[0] = count;
                observer.onCountChanged(count);
            }
        });
    }
}
