/*
 * Bottom-docked dialog version of the one-key login page. configAuthPage clears earlier
 * registrations on the helper and computes the dp screen size. It then adds a code-built
 * other-login text 174 dp down as a view config and an XML action bar whose close button quits
 * login. Finally it applies an AuthUIConfig that docks a dialog of height 343 at the bottom with
 * two agreement links. Taps are forwarded to the listener only when one is set.
 */
package com.fenrivo.sso.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DialogBottomConfig extends BaseUIConfig {

    public static final String PRIVACY_URL = "https://h5.app.example/res/hweb/privacy.html";

    public DialogBottomConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configAuthPage() {
        // Clears custom views and layouts registered on the helper by earlier configurations
        // before adding this dialog's.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        int currentOrientation;
        // API 26 (O) gets SCREEN_ORIENTATION_BEHIND, which updateScreenSize resolves through the
        // activity's requested orientation; other levels use sensor portrait, which maps to the
        // unswapped width and height.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        updateScreenSize(currentOrientation);

        // The switch view gets a top margin of 174 dp; the CustomInterface onClick forwards taps
        // on it to onOtherLogin.
        AuthRegisterViewConfig otherLoginConfig = new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(174))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        if (listener != null){
                            listener.onOtherLogin();
                        }
                    }
                })
                .build();
        // The key other_login names this view config on the helper.
        mAuthHelper.addAuthRegistViewConfig("other_login", otherLoginConfig);

        AuthRegisterXmlConfig authRegisterXmlConfig = new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_port_dialog_action_bar, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The close button inside the inflated action bar reports quitting login,
                        // then records the click for analytics.
                        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null){
                                    listener.onQuitLogin();
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                    }
                })
                .build();
        mAuthHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig);

        // setLogBtnHeight works out as 29 * 1.2 = 34.8, cast to 34, plus 20, which gives 54. The
        // same animation pair is passed for both entering and leaving the page.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《应用隐私协议》", PRIVACY_URL)
                .setAppPrivacyTwo("《应用服务协议》", BbsConstants.FENRIVO_LEGAL_INFOMATION_URL)
                .setAppPrivacyColor(mActivity.getResources().getColor(R.color.c_9EA4AF),
                        mActivity.getResources().getColor(R.color.c_3B6AFB))
                .setWebViewStatusBarColor(Color.TRANSPARENT)
                .setNavHidden(true)

                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setNumFieldOffsetY(39)
                .setNumberSize(19)
                .setLogBtnOffsetY(116)
                .setLogBtnHeight((int) (29 * 1.2) + 20)
                .setLogBtnMarginLeftAndRight(30)
                .setLogBtnTextSize(16)
                .setLogBtnBackgroundPath("one_key_login_blue_btn")
                .setPageBackgroundPath("dialog_page_background")
                .setAuthPageActIn("in_activity","out_activity")
                .setAuthPageActOut("in_activity","out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setDialogHeight(343)
                .setDialogBottom(true)
                .setScreenOrientation(currentOrientation)
                .create());
    }
}
