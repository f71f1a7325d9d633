/*
 * Exposes methods to JavaScript running in a WebView page: each @JavascriptInterface method either
 * answers with device or app details or, through execute, passes a command on. execute parses the
 * page's JSON string and forwards the JSONObject to a JavaScriptinterfaceHandle, which works with
 * the activity and bus tag held here.
 */
package com.fenrivo.cehomemodel.js;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.utils.VersionUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptInterface {

    protected Activity mContext;
    protected JavaScriptinterfaceHandle handle;
    protected String mBusTag;

    public JavaScriptInterface(Activity context,JavaScriptinterfaceHandle handle) {
        mContext = context;
        // Without a bus tag the tag is an empty string rather than null, and a handle built later
        // in execute receives that tag.
        mBusTag = "";
        this.handle = handle;
    }

    public JavaScriptInterface(Activity context, String bustag,JavaScriptinterfaceHandle handle) {
        mContext = context;
        mBusTag = bustag;
        this.handle = handle;
    }

    /**
     * @return 机型
     */
    @JavascriptInterface
    public String getPhoneModel(){
        return  Build.MODEL;
    }

    /**
     * @return 手机品牌
     */
    @JavascriptInterface
    public String getPhoneBrand(){
        return  Build.BRAND;
    }
    /**
     * @return 返回版本号
     */
    @JavascriptInterface
    public int getAppVersion() {
        return VersionUtils.getAppVersionCode(mContext);
    }

    @JavascriptInterface
    public void execute(String json) {
        if(TextUtils.isEmpty(json)){
            return;
        }

        // A missing or finishing activity drops the command, so nothing acts on a closing screen.
        if(mContext == null || mContext.isFinishing())
        {
            return;
        }

        Log.i("QuaveLia","下发："+json);

        try {
            // A null handle from either constructor is built here on first use from the activity
            // and bus tag, then reused by later calls.
            if(handle == null){
                handle = new JavaScriptinterfaceHandle(mContext,mBusTag);
            }
            handle.execute(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("QuaveLia",e.getMessage());
        }
    }

    @JavascriptInterface
    public String getAppType() {
        return "android";
    }
    @JavascriptInterface
    public String getPlatform() {
        return "bbs";
    }
}
