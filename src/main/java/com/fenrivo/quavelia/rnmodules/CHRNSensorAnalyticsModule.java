/*
 * Gives JavaScript two analytics calls under the name CHRNSensorAnalyticsModule. Each converts its
 * ReadableMap of properties with toHashMap and passes it, together with the current activity, to
 * SensorsEvent.
 */
package com.fenrivo.quavelia.rnmodules;

import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

/**
 * 神策埋点模块
 */
public class CHRNSensorAnalyticsModule extends ReactContextBaseJavaModule {
    public CHRNSensorAnalyticsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "CHRNSensorAnalyticsModule";
    }

    /**
     * 页面浏览
     * @param properties
     */
    @ReactMethod
    public void trackViewScreen( ReadableMap properties ){
        SensorsEvent.trackViewScreen(getCurrentActivity(),properties.toHashMap());
    }

    /**
     * 自定义Event
     * @param eventName
     * @param properties
     */
    @ReactMethod
    public void track(String eventName , ReadableMap properties){
        // The event name is forwarded unchanged. getCurrentActivity returns null when no activity
        // is in the foreground.
        SensorsEvent.track(eventName,getCurrentActivity(),properties.toHashMap());
    }
}
