// Stand-in for the Flutter host (io.flutter, not served; no Dart code runs here): JSON messages.
package io.flutter.plugin.common;

public final class JSONMessageCodec implements MessageCodec<Object> {
    public static final JSONMessageCodec INSTANCE = new JSONMessageCodec();
}
