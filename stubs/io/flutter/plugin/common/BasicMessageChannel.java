// Stand-in for the Flutter host (io.flutter, not served; no Dart code runs here): plain stand-in; messages to Dart are dropped and none come back.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {

    public interface Reply<T> {
        void reply(T reply);
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<? super T> codec) {
    }

    public void setMessageHandler(MessageHandler<T> handler) {
    }

    public void send(T message) {
    }
}
