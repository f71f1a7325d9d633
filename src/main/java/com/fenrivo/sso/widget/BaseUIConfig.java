/*
 * Base for configurations of the one-key phone-number auth page driven by PhoneNumberAuthHelper.
 * The static init picks a subclass by type. The constructor stores the activity, its application
 * context and the helper. Callers then invoke configAuthPage, which each subclass implements to
 * register custom views and a UI config on that helper. Subclass click handlers forward taps to
 * the ILoginSwitch given to setListener and check it for null at tap time, so taps made before a
 * listener is set do nothing. updateScreenSize fills the dp screen-size fields for subclasses that
 * call it.
 */
package com.fenrivo.sso.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.sso.util.AppUtils;
import com.fenrivo.sso.util.ILoginSwitch;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseUIConfig {

    public static final String LOGIN_TYPE = "login_type";
    /**
     * 一键登录
     */
    public static final int LOGIN = 1;

    /**
     * 延签一键登录
     */
    public static final int LOGIN_DELAY = 2;

    public static final String THEME_KEY = "theme";
    public static final int FULL_PORT = 0;
    public static final int FULL_LAND = 1;
    public static final int DIALOG_PORT = 2;
    public static final int DIALOG_LAND = 3;
    public static final int DIALOG_BOTTOM = 4;
    public static final int CUSTOM_VIEW = 5;
    public static final int CUSTOM_XML = 6;
    public static final int CUSTOM_DIALOG_BOTTOM = 7;
    /**
     * Labels indexed by the type constants 0 through 6.
     */
    public static final String[] TYPES = new String[]{"全屏（竖屏）", "全屏（横屏）", "弹窗（竖屏）", "弹窗（横屏）", "底部弹窗", "自定义View", "自定义View（Xml）"};

    // 屏幕宽度/dp
    public int mScreenWidthDp;
    // 屏幕高度/dp
    public int mScreenHeightDp;

    /**
     * Application context of mActivity, used for the density and display lookups in AppUtils.
     */
    public Context mContext;
    public Activity mActivity;
    public PhoneNumberAuthHelper mAuthHelper;
    protected ILoginSwitch listener;

    /**
     * Only DIALOG_BOTTOM and CUSTOM_DIALOG_BOTTOM get dedicated configs; every other value,
     * including unknown ones, falls back to CustomXmlConfig.
     */
    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        if (type == DIALOG_BOTTOM) {
            return new DialogBottomConfig(activity, authHelper);
        }else if (type == CUSTOM_DIALOG_BOTTOM){
            return new EnquiryDialogBottomConfig(activity, authHelper);
        }

        return new CustomXmlConfig(activity, authHelper);
    }

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        // activity must be non-null, since getApplicationContext is called on it here.
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    public abstract void configAuthPage();

    /**
     * Empty hook that subclasses may override.
     */
    public void onResume() {
    }

    public void setListener(ILoginSwitch _listener){
        listener = _listener;
    }

    /**
     * Builds a horizontally centred TextView, 50 dp tall, showing the other-login string, with a
     * top margin of topOffsetY dp: at density 2, 174 gives a 348 px margin.
     */
    protected View initSwitchView(int topOffsetY) {
        TextView mSwitch = new TextView(mActivity);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(mActivity, 50));

        layoutParams.setMargins(0,AppUtils.dp2px(mContext, topOffsetY), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mSwitch.setText(R.string.other_login);
        mSwitch.setTextColor(Color.BLACK);
        mSwitch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mSwitch.setLayoutParams(layoutParams);
        mSwitch.setGravity(Gravity.CENTER_VERTICAL);

        return mSwitch;
    }

    /**
     * Measures the screen in px, converts it to dp, then picks a rotation. A landscape orientation
     * request overrides the display's rotation with ROTATION_90, and a portrait request overrides
     * it with ROTATION_180. Other requests keep the display's real rotation.
     */
    protected void updateScreenSize(int currentOrientation) {
        int heightPx = AppUtils.getPhoneHeightPixels(mContext);
        int heightDp = AppUtils.px2dp(mContext, heightPx);
        int widthPx = AppUtils.getPhoneWidthPixels(mContext);
        int widthDp = AppUtils.px2dp(mContext, widthPx);
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        // BEHIND is replaced by the activity's requested orientation so that the switch below can
        // still map it to a rotation.
        if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            currentOrientation = mActivity.getRequestedOrientation();
        }
        switch (currentOrientation) {

            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                rotation = Surface.ROTATION_90;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                rotation = Surface.ROTATION_180;
                break;
            default:
                break;
        }
        // ROTATION_90 and ROTATION_270 swap the measured values. For example, 360 dp wide and 780
        // dp high becomes mScreenWidthDp 780 and mScreenHeightDp 360. ROTATION_0 and ROTATION_180
        // keep the values as measured.
        switch (rotation) {
            case Surface.ROTATION_0:
                mScreenWidthDp = widthDp;
                mScreenHeightDp = heightDp;
                break;
            case Surface.ROTATION_90:
                mScreenWidthDp = heightDp;
                mScreenHeightDp = widthDp;
                break;
            case Surface.ROTATION_180:
                mScreenWidthDp = widthDp;
                mScreenHeightDp = heightDp;
                break;
            case Surface.ROTATION_270:
                mScreenWidthDp = heightDp;
                mScreenHeightDp = widthDp;
                break;
            // An unrecognised rotation leaves both fields at their previous values.
            default:
                break;
        }
    }
}
