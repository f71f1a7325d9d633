/*
 * Base for login screens: a subclass supplies the layout through getLayoutId, and onCreateView
 * wires the shared privacy checkbox, the two agreement links, the WeChat button and the hotline
 * tip in that layout. A WeChat tap goes ahead only once the privacy box is ticked. doWechatLogin
 * then runs LoginController, and its callback leads to a failure toast, to loginDone, or to the
 * mobile-binding screen. loginDone reads the user entity from BbsGlobal, registers the uid with
 * push and analytics, notifies listeners over the event bus and finishes the host activity with
 * RESULT_OK. mIsActivePage, mWebViewUrl and mBusTag are read here but set elsewhere.
 */
package com.fenrivo.cehomemodel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.widget.FenrivoProgressDialog;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.activity.BindMobileActivity;
import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.activity.FreshmanActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.sso.LoginController;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.UmengUtils;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public abstract class BaseLoginFragment extends Fragment {
    FenrivoProgressDialog dialog;
    /**
     * Gate for WeChat login: the button does nothing but toast until this box is checked.
     */
    protected CheckBox cbPrivacy;

    protected TextView mTvForgetPassword;
    protected TextView mTvLoginTip;

    /** 浮层标志 */
    boolean mIsActivePage;
    /** 活动页面url */
    String mWebViewUrl;
    /**
     * When non-empty, loginDone posts an H5 result JSON on the event bus under this tag.
     */
    protected String mBusTag;
    String mUserMobile;

    /**
     * Null until onCreate runs.
     */
    protected SharedPreferences mSp = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new FenrivoProgressDialog(getContext());
        mSp = PreferenceManager.getDefaultSharedPreferences(getActivity());
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass layout must contain every id looked up below; a missing one makes
        // findViewById return null, and the setOnClickListener call then throws.
        View view = inflater.inflate(getLayoutId(),null);
        cbPrivacy = view.findViewById(R.id.cbPrivacy);
        view.findViewById(R.id.llPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the privacy row toggles the box, so the label acts as part
                // of the checkbox.
                cbPrivacy.setChecked(!cbPrivacy.isChecked());
                // Each listener ends by reporting the click to the analytics auto-tracker.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.txt_view_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the terms page in the in-app browser with an empty title.
                startActivity(BrowserActivity.buildIntent(getActivity(), "", "https://h5.portal-host.example/res/hweb/aggreement.html"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.txt_view_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BrowserActivity.buildIntent(getActivity(), "", "https://h5.portal-host.example/res/hweb/privacy.html"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        view.findViewById(R.id.bbs_login_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unchecked box only toasts. A checked box logs the login-button event and
                // starts WeChat login. In both cases the click is still tracked.
                if(!cbPrivacy.isChecked()) {
                    BbsToast.showToast(getActivity(), "请仔细阅读并同意\"星河服务条款\"和\"星河隐私协议\"");
                }else {
                    SensorsEvent.loginBtnClick(getActivity(), "微信登录");
                    doWechatLogin();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Exposed to subclasses and not wired here.
        mTvForgetPassword=(TextView) view.findViewById(R.id.tv_forget_password);
        mTvLoginTip=(TextView) view.findViewById(R.id.bbs_login_pannel_tip);
        // Re-sets the tip text through StringUtil.spannableText with colour #FF5B00. Tapping the
        // tip calls the number in bbs_fenrivo_service_hot.
        mTvLoginTip.setText(StringUtil.spannableText(getActivity(), mTvLoginTip.getText().toString(), Color.parseColor("#FF5B00")));
        mTvLoginTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the hotline number from resources through the permission helper, which
                // handles the call permission.
                BbsPermissionUtil.phoneCall(getActivity(), getString(R.string.bbs_fenrivo_service_hot));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return view;
    }

    /**
     * Layout inflated in onCreateView; it must hold all the views that onCreateView looks up.
     */
    protected abstract int getLayoutId();

    /**
     * The callback splits on code and state: a negative code is a failure, and otherwise state 0
     * means logged in and state 1 means a mobile number must be bound. Any other state with a
     * non-negative code does nothing.
     */
    protected void doWechatLogin() {
        new LoginController(getActivity()).weChatLogin(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int code, int state, Object obj) {
                // The callback can arrive after the user has left the screen, so UI work is
                // skipped then.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if(code<0){
                    BbsToast.showToast(getActivity(), "微信登录失败");
                    // Tells "IS_LOGIN" listeners that login did not happen.
                    FenrivoBus.getDefault().post("IS_LOGIN", false);
                }else{
                    if(state==0){//登陆
                        // The entity is captured before loginDone, which posts it as LOGININFO.
                        toRnJson = BbsGlobal.getInst().getUserEntity();
                        SensorsEvent.loginEvent(getContext(), "微信登录");
                        loginDone();
                    }else if(state==1){//判断用户未绑定手机
                        // obj is cast to String, so a non-String value throws here. It is handed
                        // to the binding screen with "login" as the source.
                        startActivity(BindMobileActivity.buildIntent(getContext(), (String)obj, "login"));
                        // The current screen closes as handled while binding continues in the new
                        // activity.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    /**
     * Requires a non-null user entity in BbsGlobal and an attached activity, since both are
     * dereferenced without checks.
     */
    void loginDone() {
        String ios = BbsGlobal.getInst().getUserEntity().getUid();
        // An empty uid skips the push alias, but the analytics login below still runs with it.
        if (!TextUtils.isEmpty(ios)) {
            UmengUtils umengUtils = new UmengUtils(getActivity());
            umengUtils.setAlias(ios);
        }
        SensorsDataAPI.sharedInstance(getActivity()).login(BbsGlobal.getInst().getUserEntity().getUid());

        // The page opens only when the flag is set and the URL is non-empty.
        if (mIsActivePage && !TextUtils.isEmpty(mWebViewUrl)) {
            startActivity(BrowserActivity.buildIntent(getActivity(), "", mWebViewUrl));
        }
        // If building the JSON throws, the exception is swallowed and no tag post is made.
        if (!TextUtils.isEmpty(mBusTag)) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                jsonObject.put("content", "");
                String json = JavaScriptinterfaceHandle.returnToH5ResultJson("loginSuccessFeedback", "", jsonObject);
                FenrivoBus.getDefault().post(mBusTag, json);
            } catch (org.json.JSONException e) {
            }
        }

        // Login success is announced under both keys; LOGININFO carries toRnJson, which may be
        // null if doWechatLogin did not set it.
        FenrivoBus.getDefault().post(LoginFragment.IS_LOGIN, true);
        FenrivoBus.getDefault().post("IS_LOGIN", true);
        FenrivoBus.getDefault().post("LOGININFO", toRnJson);
        // A popup value of "1" opens the newcomer screen before this one closes.
        if (TextUtils.equals(BbsGlobal.getInst().getUserEntity().getPopup(), "1")) {
            startActivity(new Intent(getActivity(), FreshmanActivity.class));
        }
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * User entity captured on WeChat login success and posted by loginDone.
     */
    UserEntity toRnJson;
    
   /**
    * This override and the four below only forward visibility and lifecycle changes to the
    * analytics fragment tracker.
    */
   @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

}
