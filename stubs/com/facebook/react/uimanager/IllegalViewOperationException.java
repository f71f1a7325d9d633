// Stand-in for the React Native host (com.facebook.react; the engine cannot run here and the app holds no JS bundle): a failed view operation.
package com.facebook.react.uimanager;

public class IllegalViewOperationException extends RuntimeException {
    public IllegalViewOperationException(String message) {
        super(message);
    }
}
