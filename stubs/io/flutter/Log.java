// Stand-in for the Flutter host (io.flutter, not served; no Dart code runs here): logging through android.util.Log.
package io.flutter;

public final class Log {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
