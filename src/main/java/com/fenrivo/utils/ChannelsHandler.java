/*
 * Registers three Flutter channels on one engine's Dart executor and acts as the handler for two
 * of them: a string message channel, a method channel and an event channel. Incoming messages and
 * method calls are only logged and answered with null or notImplemented. The event sink that
 * Flutter passes to onListen is kept in a field. The send methods use that sink or the message
 * channel to push fixed strings to Dart, so no event can go out before Flutter has subscribed.
 */
package com.fenrivo.utils;

import android.os.Handler;
import android.os.Looper;

import io.flutter.Log;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StringCodec;

public class ChannelsHandler implements BasicMessageChannel.MessageHandler<String>, EventChannel.StreamHandler {

    BasicMessageChannel messageChannel;
    /**
     * Null until Flutter starts listening on the event channel; sendEvent and sendEventError do
     * nothing while it is null.
     */
    private EventChannel.EventSink events;

    /**
     * Only "showToast" is recognised, and it only logs and answers result with null. Any other method
     * name answers notImplemented.
     */
    private void handleMethod(MethodCall methodCall, MethodChannel.Result result) {
        System.out.println("methodCall ===== " + methodCall.method);
        switch (methodCall.method) {
            case "showToast":
                Log.e("flutter-", "diaoyongle");
                result.success(null);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    public ChannelsHandler(FlutterEngine flutterEngine) {

        messageChannel = new BasicMessageChannel<>(
                flutterEngine.getDartExecutor().getBinaryMessenger(), "test_methodChannel",
                StringCodec.INSTANCE
        );
        messageChannel.setMessageHandler(this);

        // The method channel lives only in this local variable; the registered lambda forwards
        // each call to handleMethod.
        MethodChannel methodChannel = new MethodChannel(
                flutterEngine.getDartExecutor(), "Test_MethodChannel"
        );
        methodChannel.setMethodCallHandler((methodCall, result) -> handleMethod(methodCall, result));

        new EventChannel(flutterEngine.getDartExecutor(),
                "Test_EventChannel").setStreamHandler(this);
    }


    public void sendEvent() {
        // The null check runs on the calling thread, while the send itself happens later on the
        // main thread.
        if (events != null) {
            // 切换到主线程发送
            new Handler(Looper.getMainLooper()).post(() -> events.success("来自Android的event消息"));
        }
    }


    public void sendNormal() {
        if (messageChannel != null) {
            // 切换到主线程发送
            new Handler(Looper.getMainLooper()).post(() -> messageChannel.send("来自Android的event消息"));

        }
    }


    public void sendEventError() {
        if (events != null) {
            // Unlike sendEvent, this calls the sink directly on the caller's thread.
            events.error("6666", "来自Android的error event消息", null);
        }
    }

    @Override
    public void onListen(Object o, EventChannel.EventSink eventSink) {
        // Only the latest sink is kept, so a new subscription replaces the earlier one.
        events = eventSink;
    }

    @Override
    public void onCancel(Object o) {
        System.out.println("Flutter 取消了 event的订阅!");
    }

    @Override
    public void onMessage(String message, BasicMessageChannel.Reply<String> reply) {
        // The message is only printed, and reply is answered with null.
        System.out.println("native onMessage " + message);
        reply.reply(null);
    }
}
