// Stand-in for the React Native host (com.facebook.react; the engine cannot run here and the app holds no JS bundle): a JS promise.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
