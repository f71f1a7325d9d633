// Stand-in for RongCloud IM (io.rong.imlib, not served): plain stand-in. connect succeeds locally and a sent
// message is reported sent, but nothing is sent anywhere, received or kept: there are no conversations, and
// unread counts are always 0.
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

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
    private static ConnectionStatusListener connectionStatusListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    /** Connects locally: an empty token is refused as incorrect; any other connects as the token's user. */
    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(token);
        }
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void logout() {
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    private static void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(status);
        }
    }

    /** No conversation is kept: the answer is always null. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        callback.onSuccess(null);
    }

    /** Reports the message sent (an incomplete one fails as a parameter error); nothing is sent or kept. */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                               IRongCallback.ISendMessageCallback callback) {
        Message message = new Message(type, targetId, content);
        if (callback == null) {
            return message;
        }
        callback.onAttached(message);
        if (type == null || TextUtils.isEmpty(targetId) || content == null) {
            callback.onError(message, ErrorCode.PARAMETER_ERROR);
        } else {
            callback.onSuccess(message);
        }
        return message;
    }
}
