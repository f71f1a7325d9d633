// Stand-in for RongCloud IM (io.rong.imlib, not served): plain stand-in that keeps everything in memory.
// connect succeeds locally; sent messages are kept per conversation and handed back to the chat screens;
// unread counts come from what is kept. Nothing is sent anywhere.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN, PARAMETER_ERROR
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, UNCONNECTED, SIGN_OUT
        }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Set<Class<? extends MessageContent>> messageTypes = new HashSet<>();
    private static ConnectionStatusListener connectionStatusListener;

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private String currentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        messageTypes.add(type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    /**
     * Connects locally: an empty token is refused as incorrect; any other token connects as the user
     * named by setCurrentUserId, or, until one is named, as the token itself.
     */
    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        if (INSTANCE.currentUserId == null) {
            INSTANCE.currentUserId = token;
        }
        INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(INSTANCE.currentUserId);
        }
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    /** Signs out: the kept conversations belong to the user who leaves, so they go too. */
    public void logout() {
        synchronized (this) {
            conversations.clear();
            messages.clear();
            currentUserId = null;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        notifyChange();
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(newStatus);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String userId) {
        currentUserId = userId;
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation conversation;
        synchronized (this) {
            conversation = conversations.get(key(type, targetId));
        }
        callback.onSuccess(conversation);
    }

    /** Keeps a message sent by the current user in its conversation (made if new) and reports it sent. */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                               IRongCallback.ISendMessageCallback callback) {
        Message message = new Message(type, targetId, content, currentUserId, Message.MessageDirection.SEND, System.currentTimeMillis());
        if (callback != null) {
            callback.onAttached(message);
        }
        if (type == null || TextUtils.isEmpty(targetId) || content == null) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return message;
        }
        synchronized (this) {
            String key = key(type, targetId);
            Conversation conversation = conversations.get(key);
            if (conversation == null) {
                conversation = new Conversation(type, targetId);
                conversations.put(key, conversation);
            }
            List<Message> list = messages.get(key);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(key, list);
            }
            list.add(message);
            refresh(conversation, list);
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
        notifyChange();
        return message;
    }

    /** The kept messages of a conversation, oldest first. */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** The kept conversations, pinned ones first, then the latest first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(sentTime(b), sentTime(a));
        });
        return list;
    }

    private static long sentTime(Conversation conversation) {
        return conversation.getLatestMessage() == null ? 0 : conversation.getLatestMessage().getSentTime();
    }

    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation conversation : conversations.values()) {
            if (types == null || types.length == 0 || contains(types, conversation.getConversationType())) {
                count += conversation.getUnreadMessageCount();
            }
        }
        return count;
    }

    private static boolean contains(Conversation.ConversationType[] types, Conversation.ConversationType type) {
        for (Conversation.ConversationType t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            String key = key(type, targetId);
            List<Message> list = messages.get(key);
            Conversation conversation = conversations.get(key);
            if (list == null || conversation == null || conversation.getUnreadMessageCount() == 0) {
                return;
            }
            for (Message message : list) {
                message.setRead(true);
            }
            refresh(conversation, list);
        }
        notifyChange();
    }

    /** Removes the messages sent up to recordTime (0: all of them). */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime) {
        synchronized (this) {
            String key = key(type, targetId);
            List<Message> list = messages.get(key);
            if (list == null) {
                return;
            }
            for (int i = list.size() - 1; i >= 0; i--) {
                if (recordTime == 0 || list.get(i).getSentTime() <= recordTime) {
                    list.remove(i);
                }
            }
            refresh(conversations.get(key), list);
        }
        notifyChange();
    }

    public void deleteMessage(Message message) {
        synchronized (this) {
            String key = key(message.getConversationType(), message.getTargetId());
            List<Message> list = messages.get(key);
            if (list == null || !list.remove(message)) {
                return;
            }
            refresh(conversations.get(key), list);
        }
        notifyChange();
    }

    public boolean removeConversation(Conversation.ConversationType type, String targetId) {
        boolean removed;
        synchronized (this) {
            String key = key(type, targetId);
            messages.remove(key);
            removed = conversations.remove(key) != null;
        }
        notifyChange();
        return removed;
    }

    public boolean setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop) {
        synchronized (this) {
            Conversation conversation = conversations.get(key(type, targetId));
            if (conversation == null) {
                return false;
            }
            conversation.setTop(isTop);
        }
        notifyChange();
        return true;
    }

    public boolean setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                     Conversation.ConversationNotificationStatus notificationStatus) {
        synchronized (this) {
            Conversation conversation = conversations.get(key(type, targetId));
            if (conversation == null) {
                return false;
            }
            conversation.setNotificationStatus(notificationStatus);
        }
        notifyChange();
        return true;
    }

    private static void refresh(Conversation conversation, List<Message> list) {
        int unread = 0;
        for (Message message : list) {
            if (!message.isRead()) {
                unread++;
            }
        }
        conversation.setUnreadMessageCount(unread);
        conversation.setLatestMessage(list.isEmpty() ? null : list.get(list.size() - 1));
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? "" : type.getName()) + "/" + targetId;
    }

    /** Screens and unread observers of this stand-in listen here; they are told on the main thread. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    public void notifyChange() {
        mainHandler.post(() -> {
            for (Runnable listener : changeListeners) {
                listener.run();
            }
        });
    }
}
