/*
 * Price-enquiry version of the bottom-docked login dialog. It follows the same configAuthPage flow
 * as DialogBottomConfig: clear earlier registrations, compute the dp screen size, register the
 * other-login view and the close action bar, then apply the UI config. It differs in three ways:
 * it overrides initSwitchView to show the enquiry-specific other-login text, adds a third
 * agreement link to the enquiry service terms, and sets its own login button text. Taps are
 * forwarded to the listener only when one is set.
 */
package com.fenrivo.sso.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.sso.util.AppUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class EnquiryDialogBottomConfig extends BaseUIConfig {

    public static final String PRIVACY_URL = "https://h5.app.example/res/hweb/privacy.html";
    /**
     * Target of the third agreement link, which only this page shows.
     */
    public static final String ENQUIRY_SERVICETERM_URL = "https://act.app.example/wap/policy/inquiry_treaty.html";

    public EnquiryDialogBottomConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    /**
     * Same layout as the base version (50 dp tall, centred, topOffsetY dp top margin); only the
     * string resource differs.
     */
    @Override
    protected View initSwitchView(int topOffsetY) {
        // Created on mActivity, and sized with mActivity and mContext densities, which come from
        // the same app and are normally equal.
        TextView mSwitch = new TextView(mActivity);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(mActivity, 50));

        layoutParams.setMargins(0,AppUtils.dp2px(mContext, topOffsetY), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mSwitch.setText(R.string.enquiry_other_login);
        mSwitch.setTextColor(Color.BLACK);
        mSwitch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mSwitch.setLayoutParams(layoutParams);
        mSwitch.setGravity(Gravity.CENTER_VERTICAL);

        return mSwitch;
    }

    @Override
    public void configAuthPage() {
        // Clears registrations left on the helper by earlier configurations, for example a
        // DialogBottomConfig that used the same other_login key.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        int currentOrientation;
        // API 26 (O) uses SCREEN_ORIENTATION_BEHIND, which updateScreenSize resolves through the
        // activity's requested orientation; other levels lock to sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // Fills the inherited dp size fields before the views are built, for the orientation
        // chosen above.
        updateScreenSize(currentOrientation);

        // Because initSwitchView is overridden above, the view built here shows the enquiry
        // other-login text rather than the base label.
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
        // Registered under the same other_login key that DialogBottomConfig uses.
        mAuthHelper.addAuthRegistViewConfig("other_login", otherLoginConfig);

        AuthRegisterXmlConfig authRegisterXmlConfig = new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_port_dialog_action_bar, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The close button reports quitting login, then records the click for
                        // analytics.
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

        // Adds a third agreement, the enquiry service terms, after the two shared ones. The login
        // button reads "log in and check the lowest deal price". Its height is 29 * 1.2 = 34.8,
        // cast to 34, plus 20, which gives 54, the same as the plain bottom dialog.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《应用隐私协议》", PRIVACY_URL)
                .setAppPrivacyTwo("《应用服务协议》", BbsConstants.FENRIVO_LEGAL_INFOMATION_URL)
                .setAppPrivacyThree("《询价服务协议》", ENQUIRY_SERVICETERM_URL)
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
                .setLogBtnText("登录并查最低成交价")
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
