// Stand-in for the React Native host (com.facebook.react; the engine cannot run here and the app holds no JS bundle): a bad argument from JS.
package com.facebook.react.bridge;

public class JSApplicationIllegalArgumentException extends RuntimeException {
    public JSApplicationIllegalArgumentException(String message) {
        super(message);
    }
}
