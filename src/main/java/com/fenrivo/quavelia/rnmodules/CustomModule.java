/*
 * Exposes native actions to React Native JavaScript under the name CHRNNavigationModule: toasts,
 * opening and closing screens, encrypting text and reporting login state. Most navigation methods
 * build an Intent in one of three ways: by an implicit action string, by an ActivityRouteUtils
 * helper, or by class lookup. They start it from the current Activity when one exists, or from the
 * stored React context otherwise. The only shared state is that context, kept at construction.
 */
package com.fenrivo.quavelia.rnmodules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.ActivityBackUtil;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import fenrivo.sdk.utils.AesUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.IllegalViewOperationException;

import java.util.HashMap;
import java.util.Map;

public class CustomModule extends ReactContextBaseJavaModule {
    /**
     * Lets methods start activities and read string resources without an Activity; several
     * launches below add FLAG_ACTIVITY_NEW_TASK when starting from it.
     */
    private ReactApplicationContext mContext;

    public CustomModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @Override
    public String getName() {
        return "CHRNNavigationModule";
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        constants.put("SHORT", Toast.LENGTH_SHORT);
        constants.put("LONG", Toast.LENGTH_LONG);
        return constants;
    }

    @ReactMethod
    public void show(String message) {
        Toast.makeText(getReactApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @ReactMethod
    public void measureLayout(Callback errorCallback, Callback successCallBack) {
        try {
            successCallBack.invoke(100, 100, 200, 200);

        } catch (IllegalViewOperationException e) {
            errorCallback.invoke(e.getMessage());
        }
    }

    @ReactMethod
    public void startActivityByClassname(String classname) {
        // With no current Activity the call does nothing; any failure is rethrown as
        // JSApplicationIllegalArgumentException carrying the original message, for example an
        // unknown name from Class.forName.
        Activity activity = this.getCurrentActivity();
        try {
            if (activity != null) {
                Class cls = Class.forName(classname); //指定跳转的页面
                Intent i = new Intent(activity, cls);
                activity.startActivity(i);
            }
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException("无法打开activity页面: " + e.getMessage());
        }
    }

    @ReactMethod
    public void backActivity() {
        // Same pattern as startActivityByClassname: nothing happens without a current Activity,
        // and failures from ActivityBackUtil.back are rewrapped with their message.
        Activity activity = this.getCurrentActivity();
        try {
            if (activity != null) {
                ActivityBackUtil.back(activity);
            }
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException("无法关闭activity页面: " + e.getMessage());
        }
    }

    /**
     * 加密文本内容
     *
     * @param string
     * @param promise
     */
    @ReactMethod
    public void encryptText(String string, Promise promise) {
        // Prepends a fixed prefix to the input, encrypts it with a key held in code, and resolves
        // with whatever AesUtil.encrypt returns; this method never rejects the promise.
        promise.resolve(AesUtil.encrypt("cehomeapp@" + string, "AES_KEY_16_CHARS"));
    }

    @ReactMethod
    public void jumpProductsDetail(ReadableMap args) {

    }

    @ReactMethod
    public void jumpNewDetail(ReadableMap args) {
        // The map must hold url and type strings; both go to the news-browser route builder, with
        // null for its other two arguments.
        Intent intent = ActivityRouteUtils.jumpNewsBrowser(null, args.getString("url"), args.getString("type"), null);
        mContext.startActivity(intent);
    }

    @ReactMethod
    public void jumpZalneVo(String carUrl) {
        // Resolved by action string, so an Activity registered for that action must exist; EqId is
        // always sent empty.
        Intent intent = new Intent("com.fenrivo.zalnevo.cardetailactivity");
        intent.putExtra("CarUrl", carUrl);
        intent.putExtra("EqId", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @ReactMethod
    public void jumpAdDetail(String adUrl) {
        Intent intent = new Intent("bbs.fenrivo.bbsbrowserActivity");
        // The title comes from a string resource, which is why the stored context is read here.
        intent.putExtra("pageTitle", mContext.getString(R.string.bbs_thread_detail_defult_title));
        intent.putExtra("pageUrl", adUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @ReactMethod
    public void jumpPersonalCenter(String peopleId) {
        // Null or empty ids are dropped before any Intent is built.
        if (TextUtils.isEmpty(peopleId)) {
            return;
        }

        Intent intent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
        Bundle bundle = new Bundle();
        bundle.putString("people_id", peopleId);
        intent.putExtras(bundle);
        // The current Activity is preferred; without one, the launch falls back to the stored
        // context with NEW_TASK.
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 跳转登录页
     */
    @ReactMethod
    public void jumpLogin(Promise promise) {
        // The login screen opens only when an Activity is present, and the promise resolves at
        // once without waiting for it, so the result reflects login state at call time.
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Intent intent = LoginActivity.buildIntent(activity);
            activity.startActivity(intent);
        }
        // A logged-out user gets an empty map; a logged-in user gets isLogin "true" plus mobile,
        // uid and username from the stored user entity.
        WritableMap params = new WritableNativeMap();
        if (BbsGlobal.getInst().isLogin()) {
            params.putString("isLogin", BbsGlobal.getInst().isLogin() ? "true" : "false");
            params.putString("mobile", BbsGlobal.getInst().getUserEntity().getMobile());
            params.putString("uid", BbsGlobal.getInst().getUserEntity().getEuid());
            params.putString("username", BbsGlobal.getInst().getUserEntity().getUserName());
        }
        promise.resolve(params);
    }

    @ReactMethod
    public void jumpQA(String qaUrl) {
        // Opened by action string; AuthorName is always sent empty.
        Intent intent = new Intent("QADetailWebViewActivity");
        intent.putExtra("IntentQaUrl", qaUrl);
        intent.putExtra("AuthorName", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    @ReactMethod
    public void jumpToPostDetail(String args) {
        // args is passed unchanged to ActivityRouteUtils.buildIntent, which picks the target
        // screen.
        mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, args));
    }

    @ReactMethod
    public void jumpToBbsTagList(ReadableMap args) {
        // isImg arrives as a string and is parsed to an int, so a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        mContext.startActivity(ActivityRouteUtils.jumptoBbsTagListActivity(args.getString("tagid"),
                args.getString("tagname"), Integer.parseInt(args.getString("isImg")), args.getString("style")));
    }
}
