// Stand-in for the Flutter host (io.flutter, not served; no Dart code runs here): how channel messages are encoded.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
