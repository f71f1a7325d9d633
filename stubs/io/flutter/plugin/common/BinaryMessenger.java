// Stand-in for the Flutter host (io.flutter, not served; no Dart code runs here): where channel messages go.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
