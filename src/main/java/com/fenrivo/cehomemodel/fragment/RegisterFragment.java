/*
 * Drives a phone-number sign-up screen. The user types a mobile number, requests an SMS code
 * through the count-down button, sets a password and submits. One click listener routes taps by
 * view id. The fragment itself watches all three inputs, so each keystroke decides again whether
 * the submit button is enabled and redraws the three-level password strength bar. Both network
 * calls AES-encrypt a JSON body, show a progress dialog and dismiss it in the callback; a
 * successful registration posts several event-bus messages, may open a web page or the newcomer
 * guide, and finishes the host activity with RESULT_OK.
 */
package com.fenrivo.cehomemodel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.fenrivo.cehomemodel.activity.FreshmanActivity;
import com.fenrivo.cehomemodel.api.FenrivoApiGetCode;
import com.fenrivo.cehomemodel.api.FenrivoApiResgiter;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import fenrivo.sdk.utils.AesUtil;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.UmengUtils;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends Fragment implements TextWatcher {
    /**
     * Event-bus tag posted with an empty payload as the first step of a successful registration.
     */
    public static final String CLOSE_LOGIN_ACTIVITY = "CloseLoginActivity";
    private EditText mEtLoginMobile;
    private EditText mEtVerificaitonCode;
    private CountDownButton mMyCountDownView;
    private EditText mEtLoginPassword;
    private TextView mBbsLow;
    private TextView mBbsMedium;
    private TextView mBbsHigh;
    private TextView mBtnLogin;
    private TextView mBbsRegisterHasAccount;
    private LinearLayout mBbsWarningTipLayout;
    private CheckBox mCheckBox;
    /**
     * Default shared preferences, read only in requestNetwork for the stored province, city and
     * county that go with the registration request.
     */
    private SharedPreferences mSp = null;
    /**
     * Agreement check box; requestNetwork is reached only while it is checked, and tapping the
     * surrounding row toggles it.
     */
    private CheckBox cbPrivacy;
    /**
     * These three are copied from the arguments in onCreateView. mIsActivePage and mWebViewUrl
     * decide whether a browser page opens after success, and mBusTag is the event-bus tag that
     * receives the login feedback JSON.
     */
    private boolean mIsActivePage;
    private String mWebViewUrl;
    private String mBusTag;
    /**
     * Shared by the submit button, the count-down button, the has-account link and the
     * show-password box, all wired in initView. It branches on the tapped view's id and reports
     * the click to analytics after whichever branch ran.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.my_count_down_view) {
                try {
                    String phone = mEtLoginMobile.getText().toString().trim();
                    // The number is trimmed here but not in requestNetwork; a number that trims to
                    // empty makes requestSendCode return without a request.
                    requestSendCode(phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.w("QuaveLia", e.getMessage());
                }

            }else if(i ==R.id.btn_login){
                // Registration is blocked until the agreement box is checked; otherwise a toast
                // asks the user to read and accept the service terms and the privacy agreement.
                if(cbPrivacy.isChecked()){
                    try {
                        requestNetwork();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.w("QuaveLia", e.getMessage());
                    }
                }else{
                    BbsToast.showToast(getActivity(),"请仔细阅读并同意\"铁甲服务条款\"和\"铁甲隐私协议\"");
                }

            }else if(i ==R.id.bbs_register_has_account){
                getActivity().finish();

            }else if(i ==R.id.bbs_hide_password){
                // Checked shows the password as plain text and unchecked masks it; the selection
                // is then set to the text length so the cursor sits after the last character.
                if (mCheckBox.isChecked()) {
                    mEtLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEtLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mEtLoginPassword.setSelection(mEtLoginPassword.getText().length());
            }else if (i == R.id.bbs_register_tip) {
                startActivity(BrowserActivity.buildIntent(getActivity(), "", BbsConstants.FENRIVO_LEGAL_INFOMATION_URL));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters from the container are not applied to the
        // root view.
        View rootView = inflater.inflate(R.layout.fragment_register, null);
        // getArguments() is used without a null check, so the fragment must be given a Bundle,
        // such as the one from buildBunle, before its view is created.
        mIsActivePage =getArguments().getBoolean("isLogin");
        mWebViewUrl=getArguments().getString("webViewUrl");
        mBusTag=getArguments().getString("BusTag");
        mEtLoginMobile = rootView.findViewById(R.id.et_login_mobile);
        mEtVerificaitonCode = rootView.findViewById(R.id.et_verificaiton_code);
        mMyCountDownView = rootView.findViewById(R.id.my_count_down_view);
        mEtLoginPassword = rootView.findViewById(R.id.et_login_password);
        mBbsLow = rootView.findViewById(R.id.bbs_low);
        mBbsMedium = rootView.findViewById(R.id.bbs_medium);
        mBbsHigh = rootView.findViewById(R.id.bbs_high);
        mBtnLogin = rootView.findViewById(R.id.btn_login);
        mBbsRegisterHasAccount = rootView.findViewById(R.id.bbs_register_has_account);
        mBbsWarningTipLayout = rootView.findViewById(R.id.bbs_warning_tip_layout); // 密码强弱提示框

        mCheckBox = rootView.findViewById(R.id.bbs_hide_password); // 明文显示密码
        cbPrivacy = rootView.findViewById(R.id.cbPrivacy);
        rootView.findViewById(R.id.bbs_login_pannel_tip).setVisibility(View.GONE);
        mSp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Tapping the whole agreement row flips the check box, giving a larger tap area than the
        // box alone.
        rootView.findViewById(R.id.tipRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbPrivacy.setChecked(!cbPrivacy.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The two text links open the service-terms page and the privacy page in BrowserActivity.
        rootView.findViewById(R.id.txt_view_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BrowserActivity.buildIntent(getActivity(), "", "https://h5.vendor.example/res/hweb/aggreement.html"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rootView.findViewById(R.id.txt_view_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BrowserActivity.buildIntent(getActivity(), "", "https://h5.vendor.example/res/hweb/privacy.html"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // initView must run after every findViewById above, because it attaches listeners to those
        // fields.
        initView();
        return rootView;
    }

    private void initView() {
        // The fragment registers itself as TextWatcher on all three inputs, so a change in any of
        // them runs onTextChanged, which rereads all three fields instead of using its arguments.
        mEtLoginMobile.addTextChangedListener(this);
        mEtLoginPassword.addTextChangedListener(this);
        mEtVerificaitonCode.addTextChangedListener(this);
        mBtnLogin.setOnClickListener(mOnClickListener);
        mMyCountDownView.setOnClickListener(mOnClickListener);
        mBbsRegisterHasAccount.setOnClickListener(mOnClickListener);
        mCheckBox.setOnClickListener(mOnClickListener);
    }

    /**
     * 请求接口发送验证码
     */
    private void requestSendCode(final String phone) throws JSONException {
        // An empty number returns silently: no dialog, no toast, no request.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        final FenrivoProgressDialog dialog = new FenrivoProgressDialog(getContext());
        dialog.show(getString(R.string.bbs_submit_data));

        // content加密
        String content = AesUtil.encrypt(JsonUtils.toJsonForCode(phone, "register"), "CONTENT_AES_KEY_PLACEHOLDER");
        FenrivoRequestClient.execute(new FenrivoApiGetCode(content), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                // The callback can arrive after the user has left. When the activity is gone or
                // finishing, nothing is touched, not even the dialog.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dialog.dismiss();
                    // Status 0 means success: the button starts its count-down and switches
                    // backgrounds. Any other status shows the server's message and leaves the
                    // button as it was.
                    if (fenrivoBasicResponse.mStatus == 0) {
                        mMyCountDownView.startCountDown();
                        mMyCountDownView.setCountDownBackground(R.drawable.btn_verivfy_code, R.drawable.btn_yellow_style);
                        Toast.makeText(getActivity(), getString(R.string.bbs_verify_code_send_success), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 发起注册请求
     */
    private void requestNetwork() throws JSONException {
        // Values are read untrimmed, and each of the three must be non-empty or the method returns
        // before any dialog or request. Password length is not checked here, only through the
        // button state set in onTextChanged.
        final String mobile = mEtLoginMobile.getText().toString();
        final String verificationCode = mEtVerificaitonCode.getText().toString();
        String password = mEtLoginPassword.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            return;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            return;
        }

        if (TextUtils.isEmpty(password)) {
            return;
        }
        final FenrivoProgressDialog dialog = new FenrivoProgressDialog(getContext());
        dialog.show(getString(R.string.bbs_submit_data));

        // content加密
        String content = AesUtil.encrypt(JsonUtils.toJsonRegister(mobile, password, verificationCode), "CONTENT_AES_KEY_PLACEHOLDER");
        // The location stored in default preferences under province, city and county is sent next
        // to the encrypted content; a missing key becomes an empty string.
        FenrivoRequestClient.execute(new FenrivoApiResgiter(content, mSp.getString("province", ""), mSp.getString("city", ""), mSp.getString("county", ""))
                , new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dialog.dismiss();
                    if (fenrivoBasicResponse.mStatus == 0) {
                        // Order on success: close-login event, push alias, analytics login and
                        // register event, optional web page, login feedback to mBusTag, optional
                        // newcomer guide, IS_LOGIN event, then RESULT_OK and finish.
                        FenrivoBus.getDefault().post(CLOSE_LOGIN_ACTIVITY, "");
                        // The user id is read from the global user entity at this point, and the
                        // push alias is set only when that id is non-empty.
                        String userId = BbsGlobal.getInst().getUserEntity().getUid();
                        if (!TextUtils.isEmpty(userId)) {
                            UmengUtils umengUtils = new UmengUtils(getActivity());
                            umengUtils.setAlias(userId);
                        }
                        SensorsDataAPI.sharedInstance(getActivity()).login(userId + "");
                        SensorsEvent.register(getActivity(), mobile);
                        // A page opens only when the fragment was built with isLogin true and a
                        // non-empty webViewUrl.
                        if(mIsActivePage&&!TextUtils.isEmpty(mWebViewUrl)){
                            startActivity(BrowserActivity.buildIntent(getActivity(), "",mWebViewUrl));
                        }
                        try {
                            // Builds the feedback for a web page: the action loginSuccessFeedback
                            // with an empty content field, wrapped by returnToH5ResultJson and
                            // posted under mBusTag. A JSON failure is only logged, and the success
                            // steps go on.
                            JSONObject jsonObject =new JSONObject();
                            jsonObject.put("content","");
                            String jsonString = JavaScriptinterfaceHandle.returnToH5ResultJson("loginSuccessFeedback", "", jsonObject);
                            FenrivoBus.getDefault().post(mBusTag, jsonString);
                        } catch (JSONException e) {
                            Log.w("QuaveLia",e.toString());
                        }

                        // popup 为 "1" 时展示新手引导
                        if(TextUtils.equals(BbsGlobal.getInst().getUserEntity().getPopup(),"1")) {
                            startActivity(new Intent(getActivity(), FreshmanActivity.class));
                        }
                        FenrivoBus.getDefault().post("IS_LOGIN", true);

                        // The host gets RESULT_OK before it closes, so a screen that started it
                        // for a result can tell that registration succeeded.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();

                    } else {
                        // On failure the screen stays open with the typed values and shows the
                        // server's message.
                        Toast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * Builds the arguments that onCreateView reads, and the keys must match those reads exactly.
     * Example: buildBunle(true, url, tag) makes the fragment open url after success and post its
     * feedback to tag.
     */
    public static Bundle buildBunle(boolean isLoginPage,String webViewUrl,String busTag){
        Bundle buider=new Bundle();
        buider.putBoolean("isLogin",isLoginPage);
        buider.putString("webViewUrl",webViewUrl);
        buider.putString("BusTag",busTag);
        return buider;
    }
    /**
     * Left empty; all the work happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String mobile = mEtLoginMobile.getText().toString();
        String verificationCode = mEtVerificaitonCode.getText().toString();
        String password = mEtLoginPassword.getText().toString();
        // Submit becomes clickable and yellow only when all three fields are non-empty and the
        // password has at least 6 characters. Example: a number, a code and a 5-character password
        // leave it gray and unclickable; typing a sixth character enables it.
        if (!TextUtils.isEmpty(mobile)
                && !TextUtils.isEmpty(verificationCode)
                && !TextUtils.isEmpty(password) && password.length() >= 6) {
            mBtnLogin.setClickable(true);
            mBtnLogin.setBackground(getResources().getDrawable(R.drawable.btn_yellow_style));
            mBtnLogin.setTextColor(getResources().getColor(R.color.c_FFFFFF));
        } else {
            mBtnLogin.setClickable(false);
            mBtnLogin.setBackground(getResources().getDrawable(R.drawable.btn_gray_style));
            mBtnLogin.setTextColor(getResources().getColor(R.color.c_666666));
        }

        // 设置密码的强度
        if (TextUtils.isEmpty(password)) {
            mBbsWarningTipLayout.setVisibility(View.INVISIBLE);
        } else {
            mBbsWarningTipLayout.setVisibility(View.VISIBLE);
            // Under 6 characters always counts as low without calling checkPassword. Example:
            // "abc12" lights only the first bar orange and grays the other two.
            if (password.length() > 0 && password.length() < 6) {
                mBbsLow.setBackground(getResources().getDrawable(R.drawable.orange_style));
                mBbsLow.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                mBbsMedium.setBackground(getResources().getDrawable(R.drawable.btn_gray_style_register));
                mBbsMedium.setTextColor(getResources().getColor(R.color.c_666666));
                mBbsHigh.setBackground(getResources().getDrawable(R.drawable.btn_gray_style_register));
                mBbsHigh.setTextColor(getResources().getColor(R.color.c_666666));
            } else {
                // From 6 characters on, the label from checkPassword picks the bars: weak lights
                // one orange, medium two orange, strong all three blue. Any other label leaves the
                // bars as they were last drawn.
                String result = StringUtil.checkPassword(password);
                if (result.equals("弱")) { // 弱
                    mBbsLow.setBackground(getResources().getDrawable(R.drawable.orange_style));
                    mBbsLow.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                    mBbsMedium.setBackground(getResources().getDrawable(R.drawable.btn_gray_style_register));
                    mBbsMedium.setTextColor(getResources().getColor(R.color.c_666666));
                    mBbsHigh.setBackground(getResources().getDrawable(R.drawable.btn_gray_style_register));
                    mBbsHigh.setTextColor(getResources().getColor(R.color.c_666666));
                } else if (result.equals("中")) { // 中
                    mBbsLow.setBackground(getResources().getDrawable(R.drawable.orange_style));
                    mBbsLow.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                    mBbsMedium.setBackground(getResources().getDrawable(R.drawable.orange_style));
                    mBbsMedium.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                    mBbsHigh.setBackground(getResources().getDrawable(R.drawable.btn_gray_style_register));
                    mBbsHigh.setTextColor(getResources().getColor(R.color.c_666666));
                } else if (result.equals("强")) { // 强
                    mBbsLow.setBackground(getResources().getDrawable(R.drawable.btn_blue_register));
                    mBbsLow.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                    mBbsMedium.setBackground(getResources().getDrawable(R.drawable.btn_blue_register));
                    mBbsMedium.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                    mBbsHigh.setBackground(getResources().getDrawable(R.drawable.btn_blue_register));
                    mBbsHigh.setTextColor(getResources().getColor(R.color.c_FFFFFF));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reports a screen view event and the fragment resume to analytics.
        SensorsEvent.registerScreenEvent(getActivity());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing the fragment is forwarded to the analytics fragment tracker.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause is forwarded to the same tracker, pairing with the resume report above.
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View creation is forwarded to the tracker after the superclass has handled it.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Changes to the visible-to-user hint are forwarded to the tracker as well.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
