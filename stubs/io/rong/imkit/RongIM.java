// Stand-in for RongCloud IMKit (io.rong.imkit, not served): plain stand-in over the plain RongIMClient. connect
// succeeds locally and a sent message is reported sent; nothing is sent, received or kept, so the unread count
// is always 0 and the providers and listeners the app sets are never called. startPrivateChat opens the
// chat screen the app registered. Offers both the 2.x calls and the 5.x ones.
package io.rong.imkit;

import android.app.Application;
import android.content.Context;
import android.view.View;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    public interface UserInfoProvider extends UserDataProvider.UserInfoProvider {
    }

    public interface LocationProvider {
        interface LocationCallback {
        }

        void onStartLocation(Context context, LocationCallback callback);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    private static final RongIM INSTANCE = new RongIM();

    /**
     * Ignores the application and key here; IMKit initializes the SDK with them.
     */
    public static void init(Application application, String key) {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setLocationProvider(LocationProvider provider) {
    }

    /**
     * The listener is dropped here, unlike IMKit, which calls it on chat taps.
     */
    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
    }

    public static void registerMessageTemplate(IMessageProvider<UiMessage> provider) {
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void enableNewComingMessageIcon(boolean enable) {
    }

    public void enableUnreadMessageIcon(boolean enable) {
    }

    public void setMessageAttachedUserInfo(boolean attached) {
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        // Always 0 here; IMKit reports the real unread total.
        callback.onSuccess(0);
    }

    public void addUnReadMessageCountChangedObserver(UnReadMessageManager.IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        // Tells the observer 0 once and keeps no reference; IMKit notifies it as counts change.
        observer.onCountChanged(0);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are dropped here; IMKit sends them along with the message.
        RongIMClient.getInstance().sendMessage(type, targetId, content, callback);
    }

    /** Opens the chat screen the app registered with RouteUtils. */
    public void startPrivateChat(Context context, String targetId, String title) {
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, targetId);
    }
}
