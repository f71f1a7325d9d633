/*
 * Full-screen one-key login page whose custom area comes from an XML layout. configAuthPage first
 * clears earlier custom registrations on the shared helper. It then registers the layout with
 * handlers for close, other login and WeChat login. Last, it builds and applies an AuthUIConfig
 * with two agreement links, the agreement box unchecked and an orientation chosen by SDK level.
 * The built config is kept in mConfig because the WeChat handler reads its privacy state when
 * tapped.
 */
package com.fenrivo.sso.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.utils.BbsToast;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CustomXmlConfig extends BaseUIConfig {
    public static final String PRIVACY_URL = "https://h5.app.example/res/hweb/privacy.html";

    /**
     * Assigned near the end of configAuthPage, after the XML layout is registered; the WeChat
     * click handler reads it only at tap time.
     */
    private AuthUIConfig mConfig;

    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configAuthPage() {
        // Clears XML and view registrations left on the helper by an earlier configAuthPage call,
        // including calls from other config subclasses, before this page adds its own.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        int currentOrientation;
        // On API 26 (O) only, the page uses SCREEN_ORIENTATION_BEHIND; every other level locks to
        // sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        // The delegate's onViewCreated receives the inflated layout, so the findViewById lookups
        // and listener wiring happen at that point.
        AuthRegisterXmlConfig authRegisterXmlConfig = new AuthRegisterXmlConfig.Builder().setLayout(R.layout.onekey_login_custom_layout, new AbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {

                // A tap on the root_view_by_toolbar view is reported as quitting login.
                findViewById(R.id.root_view_by_toolbar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null){
                            listener.onQuitLogin();
                        }
                        // The analytics click record runs whether or not a listener is set.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

                findViewById(R.id.tvOtherLogin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null){
                            listener.onOtherLogin();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

                findViewById(R.id.bbs_login_wechat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the privacy state is not true, WeChat login is refused with a toast
                        // asking the user to agree to the terms, and the click is still tracked
                        // before returning.
                        if (!mConfig.isPrivacyState()) {
                            BbsToast.showToast(mActivity, "请同意服务条款");
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        if (listener != null){
                            listener.onWechatLogin();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }).build();
        mAuthHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig);


        // setPrivacyState(false) starts with the agreement box unchecked, which the WeChat handler
        // above depends on. Images are given as resource name strings rather than ids.
        mConfig = new AuthUIConfig.Builder()
                .setAppPrivacyOne("《应用隐私协议》", PRIVACY_URL)
                .setAppPrivacyTwo("《应用服务协议》", BbsConstants.FENRIVO_LEGAL_INFOMATION_URL)
                .setAppPrivacyColor(mActivity.getResources().getColor(R.color.c_9EA4AF),
                        mActivity.getResources().getColor(R.color.c_3B6AFB))
                .setNavHidden(true)
                .setLogoHidden(false)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setLightColor(true)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSize(20)
                .setNumberSize(36)
                .setNumberColor(mActivity.getResources().getColor(R.color.c_2D2D33))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgPath("mytel_app_launcher")
                .setLogBtnBackgroundPath("one_key_login_blue_btn")
                .setScreenOrientation(currentOrientation)
                .setWebViewStatusBarColor(mActivity.getResources().getColor(R.color.white))
                .setWebNavColor(mActivity.getResources().getColor(R.color.white))
                .setWebNavTextColor(mActivity.getResources().getColor(R.color.c_2D2D33))
                .setWebNavReturnImgPath("icon_back_black")
                .setUncheckedImgPath("icon_radio_unchecked")
                .setCheckedImgPath("icon_radio_checked")
                .setLoadingImgPath("progress_rotate")
                .create();
        // Applies the config last, after the XML layout registration, so the helper holds both
        // before the page is shown.
        mAuthHelper.setAuthUIConfig(mConfig);

    }
}
