// Stand-in for the React Native host (com.facebook.react; the engine cannot run here and the app holds no JS bundle): a JS callback.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
