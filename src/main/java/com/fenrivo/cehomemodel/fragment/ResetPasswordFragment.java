/*
 * Runs a password-reset screen on top of the register layout, relabelled for the task, collecting
 * a mobile number, an SMS verification code and a new password. Every edit in the three fields
 * re-runs onTextChanged, which enables or greys out the submit button and repaints three strength
 * bars. The countdown button requests a code and the submit button sends the reset, each as an
 * AES-encrypted JSON body through FenrivoRequestClient. On a successful reset the fragment may
 * open a web page, posts a result JSON on FenrivoBus under the caller's tag, then sets RESULT_OK
 * and finishes the host activity; lifecycle hooks only forward to analytics trackers.
 */
package com.fenrivo.cehomemodel.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.CountDownButton;
import com.fenrivo.widget.FenrivoProgressDialog;
import com.fenrivo.utils.json.JsonUtils;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.api.FenrivoApiFindPwd;
import com.fenrivo.cehomemodel.api.FenrivoApiGetCode;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import fenrivo.sdk.utils.AesUtil;
import com.fenrivo.utils.BbsPermissionUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that is its own TextWatcher for all three input fields, so one onTextChanged covers
 * every edit.
 */
public class ResetPasswordFragment extends Fragment implements TextWatcher {

    private EditText mEtLoginMobile;
    private EditText mEtVerificaitonCode;
    private CountDownButton mMyCountDownView;
    private EditText mEtLoginPassword;
    private LinearLayout mBbsWarningTipLayout;
    private TextView mBbsLow;
    private TextView mBbsMedium;
    private TextView mBbsHigh;
    private TextView mBtnLogin;
    private TextView mBbsRegisterHasAccount;
    private TextView mBbsRegisterTip;
    private CheckBox mCheckBox;
    /**
     * Read from the "isLogin" argument; when true and mWebViewUrl is non-empty, a successful reset
     * also opens mWebViewUrl in BrowserActivity.
     */
    private boolean mIsActivePage;
    private String mWebViewUrl;
    /**
     * Tag under which the success JSON is posted on FenrivoBus, passed in through buildBundle.
     */
    private String mBusTag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; the layout is shared with the register screen, and initview
        // hides and relabels the parts that differ.
        View layout = inflater.inflate(R.layout.fragment_register, null);


        mEtLoginMobile = (EditText) layout.findViewById(R.id.et_login_mobile);

        mEtVerificaitonCode = (EditText) layout.findViewById(R.id.et_verificaiton_code);

        mMyCountDownView = (CountDownButton) layout.findViewById(R.id.my_count_down_view);

        mEtLoginPassword = (EditText) layout.findViewById(R.id.et_login_password);

        mBbsLow = (TextView) layout.findViewById(R.id.bbs_low);

        mBbsMedium = (TextView) layout.findViewById(R.id.bbs_medium);

        mBbsHigh = (TextView) layout.findViewById(R.id.bbs_high);

        mBbsWarningTipLayout = (LinearLayout) layout.findViewById(R.id.bbs_warning_tip_layout);

        mBtnLogin = (TextView) layout.findViewById(R.id.btn_login);

        mBbsRegisterHasAccount = (TextView) layout.findViewById(R.id.bbs_register_has_account);

        mBbsRegisterTip = (TextView) layout.findViewById(R.id.bbs_login_pannel_tip);

        mCheckBox = (CheckBox) layout.findViewById(R.id.bbs_hide_password);
        // getArguments() must be non-null here, so the fragment has to be given a Bundle from
        // buildBundle before it is shown; the keys read here match the ones buildBundle writes.
        mIsActivePage = getArguments().getBoolean("isLogin");
        mWebViewUrl = getArguments().getString("webViewUrl");
        mBusTag = getArguments().getString("BusTag");
        // Runs only after every view field is bound, because it attaches listeners to those views
        // and changes their text.
        initview();
        return layout;
    }

    private void initview() {

        mBbsRegisterHasAccount.setVisibility(View.GONE);
        mEtLoginMobile.setHint(getString(R.string.bbs_hint_resetpwd));
        mBtnLogin.setText(getString(R.string.bbs_reset_password));
        // The same watcher sits on all three fields, so changing any one of them re-evaluates the
        // button and the strength bars.
        mEtLoginMobile.addTextChangedListener(this);
        mEtLoginPassword.addTextChangedListener(this);
        mEtVerificaitonCode.addTextChangedListener(this);
        // mOnClickListener is a field initializer, so it already exists when initview runs from
        // onCreateView.
        mBtnLogin.setOnClickListener(mOnClickListener);
        mMyCountDownView.setOnClickListener(mOnClickListener);
        mBbsRegisterHasAccount.setOnClickListener(mOnClickListener);
        mCheckBox.setOnClickListener(mOnClickListener);
        String hotLine = getString(R.string.bbs_fenrivo_service_hot_line);
        String questionTip = getString(R.string.bbs_login_question_tip);

        SpannableStringBuilder style = new SpannableStringBuilder(questionTip);

        // Colours only the hot-line part of the tip: if the tip has the hot line at index 12 and
        // it is 12 characters long, characters 12 to 23 are coloured. A result of -1 (not found)
        // skips the span, and so does 0, because the check is > 0.
        int index = questionTip.indexOf(hotLine);
        if (index > 0) {
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bbs_label)), index,
                    index + hotLine.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBbsRegisterTip.setText(style);
        mBbsRegisterTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the bbs_fenrivo_service_hot resource, which is separate from the
                // bbs_fenrivo_service_hot_line text highlighted above.
                BbsPermissionUtil.phoneCall(getActivity(), getString(R.string.bbs_fenrivo_service_hot));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Dispatches clicks by view id. A JSONException thrown while building either request body is
     * printed and logged, and the user sees nothing.
     */
    View.OnClickListener mOnClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int id = v.getId();
                    if (id == R.id.my_count_down_view) {
                        try {
                            requestSendCode();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.w("QuaveLia", e.getMessage());
                        }
                    } else if (id == R.id.btn_login) {
                        try {
                            requestNetwork();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.w("QuaveLia", e.getMessage());
                        }
                    } else if (id == R.id.bbs_hide_password) {
                        // Checked shows the password as plain text; unchecked masks it again.
                        if (mCheckBox.isChecked()) {
                            mEtLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        } else {
                            mEtLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        // Changing the transformation method resets the cursor, so it is put back
                        // at the end of the text.
                        mEtLoginPassword.setSelection(mEtLoginPassword.getText().length());
                    }
                    // Click tracking runs for every click, including ids that no branch above
                    // matched.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };

    /**
     * Asks the server to send a verification code to the entered number, for the "findPwd" scene.
     */
    private void requestSendCode() throws JSONException {
        String mobile = mEtLoginMobile.getText().toString().trim();
        // Checks only for emptiness after trimming, so any non-blank input is sent as the number.
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(getContext(), getString(R.string.bbs_mobile_null), Toast.LENGTH_SHORT).show();
            return;
        }
        final FenrivoProgressDialog dialog = new FenrivoProgressDialog(getContext());
        dialog.show(getString(R.string.bbs_submit_data));

        // The body comes from JsonUtils.toJsonForCode, is encrypted with AesUtil and sent through
        // FenrivoApiGetCode; the result arrives in OnRemoteApiFinish.
        FenrivoRequestClient.execute(new FenrivoApiGetCode(AesUtil.encrypt(JsonUtils.toJsonForCode(mobile, "findPwd"), "AES_KEY_16_BYTES")),
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        // If the activity is gone or finishing, the callback returns before
                        // dismissing the dialog or touching any views.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        dialog.dismiss();
                        // Status 0 counts as success and starts the button's countdown with its
                        // two backgrounds. Any other status shows the server's mMsg.
                        if (response.mStatus == 0) {
                            mMyCountDownView.startCountDown();
                            mMyCountDownView.setCountDownBackground(R.drawable.btn_verivfy_code, R.drawable.btn_yellow_style);

                            Toast.makeText(getActivity(), getString(R.string.bbs_verify_code_send_success), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends the reset. Unlike requestSendCode it does not trim the mobile number, and on any empty
     * field it returns without a message. The six-character minimum is applied only through the
     * clickable state that onTextChanged sets.
     */
    private void requestNetwork() throws JSONException {
        final String mobile = mEtLoginMobile.getText().toString();
        String verificationCode = mEtVerificaitonCode.getText().toString();
        String password = mEtLoginPassword.getText().toString();

        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(verificationCode) || TextUtils.isEmpty(password)) {
            return;
        }
        final FenrivoProgressDialog dialog = new FenrivoProgressDialog(getContext());
        dialog.show(getString(R.string.bbs_submit_data));
        // Argument order for toJsonRegister is mobile, password, then code; the encrypted result
        // goes to FenrivoApiFindPwd.
        FenrivoRequestClient.execute(new FenrivoApiFindPwd(AesUtil.encrypt(JsonUtils.toJsonRegister(mobile, password, verificationCode), "AES_KEY_16_BYTES")),
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        dialog.dismiss();
                        if (response.mStatus == 0) {
                            Toast.makeText(getActivity(), R.string.bbs_reset_password_success, Toast.LENGTH_SHORT).show();
                            // Opening the browser is optional. It happens only when the caller
                            // passed isLogin true together with a non-empty URL.
                            if (mIsActivePage && !TextUtils.isEmpty(mWebViewUrl)) {
                                startActivity(BrowserActivity.buildIntent(getActivity(), "", mWebViewUrl));
                            }
                            try {
                                // Builds an H5 result for the "loginSuccessFeedback" action with
                                // empty content, so listeners on mBusTag learn that the flow
                                // succeeded. A JSONException here is only logged and does not stop
                                // the finish below.
                                JSONObject content = new JSONObject().put("content", "");
                                String json = JavaScriptinterfaceHandle.returnToH5ResultJson("loginSuccessFeedback", "", content);
                                FenrivoBus.getDefault().post(mBusTag, json);
                            } catch (JSONException e) {
                                Log.w("QuaveLia", e.toString());
                            }
                            // The result is set before finish so the launching activity receives
                            // RESULT_OK.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Creates the arguments this fragment expects. The keys "isLogin", "webViewUrl" and "BusTag"
     * must stay in step with the reads in onCreateView.
     */
    public static Bundle buildBundle(boolean mIsActivePage, String url, String busTag){
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", mIsActivePage);
        bundle.putString("webViewUrl", url);
        bundle.putString("BusTag", busTag);
        return bundle;
    }
    /**
     * Only delegates to the superclass; the view fields keep their references after the view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Reads all three fields whatever field changed. Example: mobile and code filled, password
     * "abc12" (5 chars): the button is greyed and unclickable and only the lowest bar is lit.
     * Typing a sixth character enables the button and asks StringUtil.checkPassword for the
     * strength.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String mobile = mEtLoginMobile.getText().toString();
        String pwd = mEtVerificaitonCode.getText().toString();
        String password = mEtLoginPassword.getText().toString();
        // pwd holds the verification code, not the password. The button is enabled only when all
        // three fields are non-empty and the password has at least 6 characters.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(password) && password.length() >= 6) {
            mBtnLogin.setClickable(true);
            mBtnLogin.setBackground(getResources().getDrawable(R.drawable.btn_yellow_style));
            mBtnLogin.setTextColor(getResources().getColor(R.color.c_F0F0F0));
        } else {
            mBtnLogin.setClickable(false);
            mBtnLogin.setBackground(getResources().getDrawable(R.drawable.btn_gray_style));
            mBtnLogin.setTextColor(getResources().getColor(R.color.c_666666));
        }

        // INVISIBLE, not GONE, so the bar row keeps its space while the password is empty.
        if (TextUtils.isEmpty(password)) {
            mBbsWarningTipLayout.setVisibility(View.INVISIBLE);
        } else {
            mBbsWarningTipLayout.setVisibility(View.VISIBLE);
            // Passwords of 1 to 5 characters always light only the lowest bar, without calling
            // checkPassword.
            if (password.length() > 0 && password.length() < 6) {
                mBbsLow.setBackground(getResources().getDrawable(R.drawable.btn_yellow_style));
                mBbsLow.setTextColor(getResources().getColor(R.color.c_F0F0F0));
                mBbsMedium.setBackground(getResources().getDrawable(R.drawable.btn_gray_style_register));
                mBbsMedium.setTextColor(getResources().getColor(R.color.c_666666));
                mBbsHigh.setBackground(getResources().getDrawable(R.drawable.btn_gray_style_register));
                mBbsHigh.setTextColor(getResources().getColor(R.color.c_666666));
            } else {
                // From 6 characters on, the bars follow checkPassword: the first label compared
                // lights one bar yellow, the second lights two yellow, the third lights all three
                // in blue. Any other returned value leaves the bars as they were.
                String checkPasswordStrength = StringUtil.checkPassword(password);
                if (checkPasswordStrength.equals("弱")) {
                    mBbsLow.setBackground(getResources().getDrawable(R.drawable.btn_yellow_style));
                    mBbsLow.setTextColor(getResources().getColor(R.color.c_F0F0F0));
                    mBbsMedium.setBackground(getResources().getDrawable(R.drawable.btn_gray_style_register));
                    mBbsMedium.setTextColor(getResources().getColor(R.color.c_666666));
                    mBbsHigh.setBackground(getResources().getDrawable(R.drawable.btn_gray_style_register));
                    mBbsHigh.setTextColor(getResources().getColor(R.color.c_666666));
                } else if (checkPasswordStrength.equals("中")) {
                    mBbsLow.setBackground(getResources().getDrawable(R.drawable.btn_yellow_style));
                    mBbsLow.setTextColor(getResources().getColor(R.color.c_F0F0F0));
                    mBbsMedium.setBackground(getResources().getDrawable(R.drawable.btn_yellow_style));
                    mBbsMedium.setTextColor(getResources().getColor(R.color.c_F0F0F0));
                    mBbsHigh.setBackground(getResources().getDrawable(R.drawable.btn_gray_style_register));
                    mBbsHigh.setTextColor(getResources().getColor(R.color.c_666666));
                } else if (checkPasswordStrength.equals("强")) {
                    mBbsLow.setBackground(getResources().getDrawable(R.drawable.btn_blue_register));
                    mBbsLow.setTextColor(getResources().getColor(R.color.c_F0F0F0));
                    mBbsMedium.setBackground(getResources().getDrawable(R.drawable.btn_blue_register));
                    mBbsMedium.setTextColor(getResources().getColor(R.color.c_F0F0F0));
                    mBbsHigh.setBackground(getResources().getDrawable(R.drawable.btn_blue_register));
                    mBbsHigh.setTextColor(getResources().getColor(R.color.c_F0F0F0));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Records the forgot-password screen event and starts the Umeng page timer under the class's
     * simple name; onPause ends it under the same name.
     */
    @Override
    public void onResume() {
        super.onResume();
        SensorsEvent.forgetPwdScreenEvent(getActivity());
        MobclickAgent.onPageStart(getClass().getSimpleName());

        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());

        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Forwards the hidden-state change so fragment tracking stays in step with show and hide.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    /**
     * Lets the tracker register the created view; the fragment's own view setup is already done in
     * onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Forwards visibility hints, used when the fragment is hosted in a pager, to the fragment
     * tracker.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }
}
