// Stand-in for the React Native host (com.facebook.react; the engine cannot run here and the app holds no JS bundle): a map from JS.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);

    int getInt(String name);

    ReadableArray getArray(String name);

    HashMap<String, Object> toHashMap();
}
