// Stand-in for the activity-box (ad and questionnaire) SDK that the first commit holds only in part: plain
// stand-in. Settings are kept; no activity, questionnaire or floating icon is ever shown, no deep link is
// ever resolved, and nothing is sent anywhere.
package com.pelnovik.hezisdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.pelnovik.hezisdk.bean.HzSDKBean;
import com.pelnovik.hezisdk.listener.HzSDKAppLinksListener;

public class HzSDK {
    private static final HzSDK INSTANCE = new HzSDK();
    private String appkey;
    private boolean tencentX5;
    private boolean debug;
    private boolean autoStatistics;

    public static HzSDK getInstance() {
        return INSTANCE;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getAppkey() {
        return appkey;
    }

    public void useTencentX5(boolean use) {
        tencentX5 = use;
    }

    public HzSDK openDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void init(Context context) {
    }

    public void crashException(Context context) {
    }

    public void setAutoStatistics(boolean auto) {
        autoStatistics = auto;
    }

    public void initAnalysis(Context context) {
    }

    /** No deep link ever arrives here, so the listener is never called. */
    public void initDeepLinks(Context context, HzSDKAppLinksListener listener) {
    }

    public void openActivityWithToken(Context context, HzSDKBean bean) {
    }

    /** There is never an activity to show for the event. */
    public void trigger(Activity activity, HzSDKBean bean) {
    }

    public void triggerWithViewGroup(Activity activity, ViewGroup viewGroup, HzSDKBean bean) {
    }
}
