// Stand-in for the Flutter host (io.flutter, not served; no Dart code runs here): plain stand-in; messages sent to Dart are dropped.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }
}
