/*
 * Sends named events from native code to React Native JavaScript listeners through
 * DeviceEventManagerModule.RCTDeviceEventEmitter. Each public helper builds a WritableMap with
 * fixed keys and goes through sendEvent. The reply, comment and login helpers emit only when
 * StringUtil.isNull rejects their string, while the others emit unconditionally.
 */
package com.fenrivo.quavelia.utils;

import androidx.annotation.Nullable;

import com.fenrivo.cehomemodel.utils.StringUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * to RN 消息推送
 */
public class SendToRN {
    /**
     * Every event passes through here. params may be null, as back() shows, and the JS side
     * receives the event name and map as given.
     */
    public void sendEvent(ReactContext reactContext,
                           String eventName,
                           @Nullable WritableMap params) {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit(eventName, params);
    }

    private String tid;

    //获取rn的传递的tid
    public void getTId(String tid) {
        this.tid = tid;
    }

    //发送回帖内容
    public void send(ReactContext reactContext,String replyData) {
        WritableMap params = Arguments.createMap();
        params.putString("replydata", replyData);
        // The map is built first but sent only when StringUtil.isNull returns false; JS listeners
        // read the text under the key replydata.
        if (!StringUtil.isNull(replyData)) {
        sendEvent(reactContext, "postReplySuccess", params);
        }
    }

    //发送评论内容
    public void sendComment(ReactContext reactContext,String replyData) {
        WritableMap params = Arguments.createMap();
        params.putString("replydata", replyData);
        if (!StringUtil.isNull(replyData)) {
            sendEvent(reactContext, "postCommentSuccess", params);
        }
    }


    //发送是否收藏
    public void sendIsFav(ReactContext reactContext,Boolean isFavor) {
        WritableMap params = Arguments.createMap();
        // putBoolean takes a primitive, so a null isFavor throws NullPointerException on unboxing
        // before any event is sent.
        params.putBoolean("isFavor",isFavor);
        sendEvent(reactContext, "SaveCollectionState", params);

    }

    //发送是否登录
    public void sendIsLogin(ReactContext reactContext, String isLogin) {
        WritableMap params = Arguments.createMap();
        params.putString("isLogin",isLogin);
        if (!StringUtil.isNull(isLogin)) {
            sendEvent(reactContext, "LoginState", params);
        }
    }

    //发送是否分享完成
    public void sendIsShare(ReactContext reactContext,Boolean msg) {
        WritableMap params = Arguments.createMap();
        params.putBoolean("msg",msg);
        sendEvent(reactContext, "shareSuccess", params);
    }

    //发送是否编辑成功
    public void sendEditState(ReactContext reactContext, String msg) {
        WritableMap params = Arguments.createMap();
        params.putString("msg",msg);
        sendEvent(reactContext, "EditPostSuccess", params);
    }

    //发送系统回退事件
    public void back(ReactContext reactContext) {
        sendEvent(reactContext, "Back", null);
    }

    //安卓生命周期
    public void activityLife(ReactContext reactContext,String life,String tid) {
        // Sends the lifecycle name and the tid argument given here, not the field set by getTId.
        WritableMap params = Arguments.createMap();
        params.putString("life",life);
        params.putString("tid",tid);
        sendEvent (reactContext,"activityLife",params);
    }

}
