package com.fenrivo.quavelia.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;
import fenrivo.sdk.utils.VersionUtils;

import com.fenrivo.quavelia.utils.SendToRN;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import javax.annotation.Nullable;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public abstract class RNBaseActivity extends ReactActivity implements
        SwipeBackActivityBase {
    /**
     * Created in onCreate; getSwipeBackLayout, and therefore setSwipeBackEnable, depend on it
     * having been created first.
     */
    private SwipeBackActivityHelper mHelper;
    private SwipeBackLayout mSwipeBackLayout;
    /**
     * Set from the intent data inside getLaunchOptions; it is null before that and when the intent
     * carries no data, which is why subclasses check it before reading query parameters.
     */
    protected Uri mUri;
    private HashMap<String, Object> userInfo;
    protected final String ROUTERNAME = "RouterName";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created and attached here, and the layout is limited to left-edge swipes;
        // onPostCreate completes the helper setup.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // Supplies the custom delegate so that launch options come from getArgumentToRN.
        return new FenriVoReactDelegate(this, getMainComponentName());
    }

    private class FenriVoReactDelegate extends ReactActivityDelegate {

        private FenriVoReactDelegate(Activity activity, @Nullable String mainComponentName) {
            super(activity, mainComponentName);
        }


        @Nullable
        @Override
        protected Bundle getLaunchOptions() {
            //1.设置沉浸式
            if (MIUIUtils.isMIUI()) {
                MIUIUtils.setMiuiStatusBarDarkMode(RNBaseActivity.this, true);
            } else if (FlymeUtils.isFlyme()) {
                FlymeUtils.setMeizuStatusBarDarkIcon(RNBaseActivity.this, true);
            }

            // mUri must be assigned before getArgumentToRN runs, because the subclass value hooks
            // read their query parameters from it.
            mUri = getIntent().getData();

            return getArgumentToRN();
        }
    }

    /**
     * Builds the launch bundle. For a user who is not logged in, every account field is an empty
     * string; the coordinates come from the default SharedPreferences and fall back to empty
     * strings.
     */
    protected Bundle getArgumentToRN() {
        Bundle bundle = new Bundle();
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        //需要传递的值就在这里面
        userInfo = new HashMap<>();

        boolean isLogin = BbsGlobal.getInst().isLogin();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String latitude = sp.getString("latitude", "");
        String longitude = sp.getString("longitude", "");

        // isLogin is sent as the string "true" or "false", while Dev below is a real boolean
        // false.
        userInfo.put("isLogin", isLogin ? "true" : "false");
        userInfo.put("mobile", isLogin ? BbsGlobal.getInst().getUserEntity().getMobile() : "");
        userInfo.put("euid", isLogin ? BbsGlobal.getInst().getUserEntity().getEuid() : "");
        userInfo.put("uid", isLogin ? BbsGlobal.getInst().getUserEntity().getUid() : "");
        userInfo.put("username", isLogin ? BbsGlobal.getInst().getUserEntity().getUserName() : "");
        userInfo.put("avatar", isLogin ? BbsGlobal.getInst().getUserEntity().getAvatar() : "");
        userInfo.put("davColor", isLogin ? BbsGlobal.getInst().getUserEntity().getDavColor() : "");
        userInfo.put("davImg", isLogin ? BbsGlobal.getInst().getUserEntity().getDavImg() : "");
        userInfo.put("davName", isLogin ? BbsGlobal.getInst().getUserEntity().getDavName() : "");
        userInfo.put("bbsToken", isLogin ? BbsGlobal.getInst().getUserEntity().getBbsToken() : "");
        userInfo.put("longitude", longitude);
        userInfo.put("latitude", latitude);
        userInfo.put("client", "android");
        userInfo.put("version", VersionUtils.getAppVersionCode(this) + "");
        userInfo.put("source", "fenrivo");
        userInfo.put("UDID", BbsGlobal.getInst().getUDID());
        userInfo.put("Dev", false);

        // A pair is added only when its key is non-empty, and the value hook is called only in
        // that case. So the base defaults add nothing, and a subclass's hook side effects, such as
        // reading push data, happen only for keys it declares.
        if (!StringUtil.isNull(getKeyToRN()))//有tid的情况 帖子详情
        {
            userInfo.put(getKeyToRN(), getValueToRN());
        }

        if (!StringUtil.isNull(getKeyToRNOne())) {
            userInfo.put(getKeyToRNOne(), getValueToRNOne());
        }

        if (!StringUtil.isNull(getKeyToRNTwo())) {
            userInfo.put(getKeyToRNTwo(), getValueToRNTwo());
        }

        String params = gson.toJson(userInfo);
        bundle.putString("RNInfo", params);//此方法解决ReactNative界面启动时需要带参的问题
        bundle.putString("RouterName", getRouterName());//界面名字，由界面传递到rn 方便rn做一些方便和独特的处理


        return bundle;

    }

    /**
     * The default route name is the RNpagetype intent extra, which is null when the extra is
     * absent.
     */
    protected String getRouterName() {
        return getIntent().getStringExtra("RNpagetype");
    }

    protected String getKeyToRNTwo() {
        return "";
    }

    protected String getKeyToRNOne() {
        return "";
    }

    protected String getKeyToRN() {
        return "";
    }

    protected String getValueToRN() {
        return "";
    }

    protected String getValueToRNOne() {
        return "";
    }

    protected String getValueToRNTwo() {
        return "";
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the base post-create step and finishes the swipe-back setup begun in
        // onCreate.
        mHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // Views that are not found in the content are looked up in the swipe-back helper's layout.
        if (v == null && mHelper != null)
            return mHelper.findViewById(id);
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    /**
     * Turns the swipe gesture on or off; the left-edge restriction set in onCreate stays in place.
     */
    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent first so the previous activity shows through while the
        // layout scrolls this one away.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    @Nullable
    protected String getMainComponentName() {
        // Every subclass loads this same JS component; screens differ only in the RouterName and
        // RNInfo launch options.
        return "firstDemo";
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // React Native is told on every back event except
        // the release. The event still goes on to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            SendToRN sntr = new SendToRN();
            sntr.back(getReactInstanceManager().getCurrentReactContext());
        }
        return super.dispatchKeyEvent(event);
    }
}
