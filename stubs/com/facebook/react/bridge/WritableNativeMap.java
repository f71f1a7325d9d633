// Stand-in for the React Native host (com.facebook.react; the engine cannot run here and the app holds no JS bundle): a map held in Java.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WritableNativeMap implements WritableMap {
    private final HashMap<String, Object> values = new HashMap<>();

    @Override
    public boolean hasKey(String name) {
        return values.containsKey(name);
    }

    @Override
    public String getString(String name) {
        Object v = values.get(name);
        // Any stored value comes back as text here, so a stored boolean reads "true"; React
        // Native's map throws when the value under the key is not a string.
        return v == null ? null : v.toString();
    }

    @Override
    public int getInt(String name) {
        return ((Number) values.get(name)).intValue();
    }

    @Override
    public ReadableArray getArray(String name) {
        final Object v = values.get(name);
        if (v == null) {
            return null;
        }
        return new ReadableArray() {
            @Override
            public int size() {
                return ((List<?>) v).size();
            }

            @Override
            public ArrayList<Object> toArrayList() {
                return new ArrayList<Object>((List<?>) v);
            }
        };
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
