/*
 * Supplies its layout through getLayoutId, then binds views, reads four arguments, sends five
 * views' clicks to one listener and pre-fills the mobile field. A login tap checks mobile,
 * password and the privacy box in that order, stopping with a toast at the first failure, and then
 * sends the encrypted credentials with stored region values to FenrivoLoginApi behind a progress
 * dialog. Status 0 stores the user entity in toRnJson and calls loginDone; any other status toasts
 * the server message.
 */
package com.fenrivo.cehomemodel.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.AesUtil;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.activity.RegisterActivity;
import com.fenrivo.cehomemodel.activity.ResetPasswordActivity;
import com.fenrivo.cehomemodel.api.FenrivoLoginApi;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.json.JsonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONException;

/**
 * 账号密码登录
 */
public class LoginFragment extends BaseLoginFragment {

    /**
     * Bus tag posted with true after a finished login.
     */
    public static final String IS_LOGIN = "LoginFragmentIsLogin";

    /**
     * Argument key for the mobile number, shared by buildBundle and onCreateView.
     */
    private static final String MOBILE = "mobile";

    EditText mEtLoginMobile;
    EditText mEtLoginPassword;
    CheckBox mCheckBox;
    TextView mBtnLogin;
    TextView mFreeRegister;
    RelativeLayout mBbsRegisterRlLayout;
    TextView mBbsLoginPannelTip;
    TextView mBbsLoginMobile;
    TextView mBbsLoginWechat;

    /**
     * Picks the action by view id; the click is tracked after whichever branch runs, even when the
     * login checks stop early.
     */
    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_login) {
                // A JSONException from building the request is printed, and the tap does nothing
                // more.
                try {
                    requestNetwork();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (id == R.id.bbs_hide_password) {
                // 明文/密文显示密码，光标放回末尾
                if (mCheckBox.isChecked()) {
                    mEtLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEtLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mEtLoginPassword.setSelection(mEtLoginPassword.getText().length());
            } else if (id == R.id.free_register) {
                startActivity(RegisterActivity.buildIntent(getActivity()));
            } else if (id == R.id.tv_forget_password) {
                startActivity(ResetPasswordActivity.buildIntent(getActivity(), mIsActivePage, mWebViewUrl));
            } else if (id == R.id.bbs_login_mobile) {
                // 回到手机号验证码登录
                if (getActivity() instanceof LoginActivity)
                    ((LoginActivity) getActivity()).switchFragmentByMobile("loginToCode", mEtLoginMobile.getText().toString());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view returned by the base class, so it must follow that call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Without arguments the four fields keep the values the base class gave them.
        if (getArguments() != null) {
            mUserMobile = getArguments().getString(MOBILE);
            mIsActivePage = getArguments().getBoolean("isLogin");
            mWebViewUrl = getArguments().getString("webViewUrl");
            mBusTag = getArguments().getString("BusTag");
        }

        mBtnLogin.setOnClickListener(mListener);
        mCheckBox.setOnClickListener(mListener);
        mFreeRegister.setOnClickListener(mListener);
        mTvForgetPassword.setOnClickListener(mListener);
        mBbsLoginMobile.setOnClickListener(mListener);

        if (!TextUtils.isEmpty(mUserMobile)) {
            // Spaces are removed here and again on submit, so "123 4567 8901" becomes
            // "12345678901" both in the field and in the request.
            mEtLoginMobile.setText(mUserMobile.replace(" ", ""));
            mEtLoginMobile.setSelection(mEtLoginMobile.getText().length());
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_by_password;
    }

    private void requestNetwork() throws JSONException {
        String mobile = mEtLoginMobile.getText().toString().replace(" ", "");
        // The password is trimmed at both ends, while the mobile only loses spaces.
        String password = mEtLoginPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            BbsToast.showToast(getActivity(), "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            BbsToast.showToast(getActivity(), "请输入密码");
            return;
        }
        // cbPrivacy belongs to the base class; the request is not sent until it is checked.
        if (!cbPrivacy.isChecked()) {
            BbsToast.showToast(getActivity(), "请仔细阅读并同意\"铁甲服务条款\"和\"铁甲隐私协议\"");
            return;
        }
        // Tracked only after all three checks pass.
        SensorsEvent.loginBtnClick(getActivity(), "账号密码登录");

        dialog.show(getString(R.string.bbs_submit_data));
        // JsonUtils puts mobile and password into one JSON string, which AesUtil encrypts;
        // province, city and county come from mSp and default to empty strings.
        FenrivoRequestClient.execute(new FenrivoLoginApi(AesUtil.encrypt(JsonUtils.toJson(mobile, password), "AES_KEY_PLACEHOLDER"), mSp.getString("province", ""), mSp.getString("city", ""), mSp.getString("county", "")), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // If the activity is gone, the callback returns before touching the dialog.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                dialog.dismiss();
                if (response.mStatus == 0) {
                    SensorsEvent.loginEvent(getActivity(), "账号密码登录");
                    // Takes the user entity held by BbsGlobal at this moment, before loginDone
                    // runs.
                    toRnJson = BbsGlobal.getInst().getUserEntity();
                    loginDone();
                } else {
                    // Shows the server's message for any non-zero status.
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The keys match the ones read in onCreateView.
     */
    public static Bundle buildBundle(String mobile, boolean isLogin, String webViewUrl, String busTag) {
        Bundle bundle = new Bundle();
        bundle.putString(MOBILE, mobile);
        bundle.putBoolean("isLogin", isLogin);
        bundle.putString("webViewUrl", webViewUrl);
        bundle.putString("BusTag", busTag);
        return bundle;
    }

    @Override
    public void onResume() {
        // Sends the screen event on every resume, not just the first.
        super.onResume();
        SensorsEvent.mobileLoginScreenEvent(getActivity(), "账号密码登录");
    }
}
