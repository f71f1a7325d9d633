// Stand-in for the Flutter host (io.flutter, not served; no Dart code runs here): string messages.
package io.flutter.plugin.common;

public final class StringCodec implements MessageCodec<String> {
    public static final StringCodec INSTANCE = new StringCodec();
}
