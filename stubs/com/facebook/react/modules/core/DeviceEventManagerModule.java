// Stand-in for the React Native host (com.facebook.react; the engine cannot run here and the app holds no JS bundle): events sent to JS.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
