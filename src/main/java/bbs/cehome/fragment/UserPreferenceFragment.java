/*
 * Hosts a browser page for user recommendations and connects it to the app in both directions. The
 * page calls the "bbsHandler" JavaScript interface, whose handler posts each JSON object on the
 * bus tag given in the arguments. The app calls named page functions through javascript: URLs when
 * the user cancels, skips or goes back. buildBundle builds the arguments this fragment reads.
 */
package bbs.cehome.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import fenrivo.sdk.browser.FenriVoBrowser;
import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.cehomemodel.js.JavaScriptInterface;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.json.JSONObject;

//用户推荐
public class UserPreferenceFragment extends FenriVoBrowser{

    public static String EDIT_TAG = "edit_tag";
    public UserPreferenceFragment(){

    }
    public static Bundle buildBundle(String url, String tag,String bustag){
        Bundle bundle = new Bundle();
        bundle.putString("browser_url",url);
        bundle.putString(EDIT_TAG, tag);
        // "BusTag" is read back in onCreateView to choose the bus tag for messages from the page.
        bundle.putString("BusTag", bustag);
        return bundle;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view is created first, and mWebView is used only after that.
        View browserContext=super.onCreateView(inflater, container, savedInstanceState);
        JavaScriptinterfaceHandle jshandle = new UserPrefJSHandler(getActivity(),getArguments().getString("BusTag"));
        mWebView.addJavascriptInterface(new JavaScriptInterface(getActivity(),jshandle), "bbsHandler");
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setTextZoom(100);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        return browserContext;
    }

    //重修修改点击取消
    public void onCancelClick(){

        // Each of these actions calls a page function of the matching name through both JSHookAop
        // and the WebView. The loaded page must define the function.
        JSHookAop.loadUrl(mWebView,"javascript:onCancelClicked()");
        mWebView.loadUrl("javascript:onCancelClicked()");

    }


    //用户跳过推荐
    public void onSkipClick(){
        JSHookAop.loadUrl(mWebView,"javascript:onSkipClicked()");
        mWebView.loadUrl("javascript:onSkipClicked()");
    }

    public void onQuitPressed(){
        JSHookAop.loadUrl(mWebView,"javascript:onBackPressed()");
        mWebView.loadUrl("javascript:onBackPressed()");
    }

    /**
     * An inner class, so each instance is tied to this fragment. Its bus tag comes from the
     * arguments.
     */
    public class UserPrefJSHandler extends JavaScriptinterfaceHandle {

        public UserPrefJSHandler(Context context, String tag) {
            super(context, tag);
        }

        @Override
        public void execute(JSONObject jsonObject) {
            // Messages are dropped when no bus tag was given or the JSON is null.
            if(!TextUtils.isEmpty(mBusTag) && jsonObject != null) {
                FenrivoBus.getDefault().post(mBusTag,jsonObject);
            }
        }
    }
}
