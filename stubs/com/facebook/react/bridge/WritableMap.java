// Stand-in for the React Native host (com.facebook.react; the engine cannot run here and the app holds no JS bundle): a map for JS.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);
}
