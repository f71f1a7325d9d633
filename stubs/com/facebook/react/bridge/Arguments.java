// Stand-in for the React Native host (com.facebook.react; the engine cannot run here and the app holds no JS bundle): makes maps for JS.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }
}
