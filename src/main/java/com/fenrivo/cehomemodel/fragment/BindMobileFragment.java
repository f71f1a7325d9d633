/*
 * Screen that binds a mobile number after WeChat login; buildBundle supplies the identifier,
 * source, active-page flag and page URL. The user requests an SMS code, then submits the number
 * and the code. Both requests AES-encrypt a JSON payload and run on the request client, showing a
 * progress dialog until the callback. The fragment is itself the TextWatcher for both fields and
 * keeps the submit button grey and unclickable until both are non-empty. On a zero status, binding
 * registers the uid with push and analytics, may open the active page, and finishes the host with
 * RESULT_OK; any other status shows the server message.
 */
package com.fenrivo.cehomemodel.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.CountDownButton;
import com.fenrivo.widget.FenrivoProgressDialog;
import com.fenrivo.utils.json.JsonUtils;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.api.FenrivoAddUnionId;
import com.fenrivo.cehomemodel.api.FenrivoApiGetCode;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import fenrivo.sdk.utils.AesUtil;
import com.fenrivo.utils.UmengUtils;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

/**绑定手机 fragment
 */
public class BindMobileFragment extends Fragment implements TextWatcher {

    private EditText mEtLoginMobile;
    private EditText mEtVerificaitonCode;
    private CountDownButton mMyCountDownView;
    private TextView mBtnLogin;
    /**
     * Read from the "UnionId" argument and sent in the bind payload.
     */
    private String mUnionId;
    /**
     * Passed to the bind API alongside the payload.
     */
    private String mFrom;

    private String mWebViewUrl;
    /**
     * Read from the "isLogin" argument key.
     */
    private boolean mIsActivePage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_mobile_layout, null);
        mEtLoginMobile = (EditText) view.findViewById(R.id.et_login_mobile);
        mEtVerificaitonCode = (EditText) view.findViewById(R.id.et_verificaiton_code);
        mMyCountDownView = (CountDownButton) view.findViewById(R.id.my_count_down_view);
        mBtnLogin = (TextView) view.findViewById(R.id.btn_login);

        // getArguments() must be non-null, so the fragment must be created with buildBundle's
        // bundle or these lines throw.
        mUnionId = getArguments().getString("UnionId");
        mFrom = getArguments().getString("From");
        mIsActivePage = getArguments().getBoolean("isLogin");
        mWebViewUrl = getArguments().getString("webViewUrl");

        initView();
        return view;
    }

    private void initView() {
        // Both fields share one watcher, so an edit to either one re-evaluates the button.
        mEtLoginMobile.addTextChangedListener(this);
        mEtVerificaitonCode.addTextChangedListener(this);
        mMyCountDownView.setOnClickListener(mOnClickListener);
        mBtnLogin.setOnClickListener(mOnClickListener);
        // Sets the starting button state; it must run after setOnClickListener, because setting a
        // listener makes the view clickable again. With empty fields, the button ends grey and
        // unclickable.
        onTextChanged("", 0, 0, 0);
    }

    /**
     * A single listener handles both buttons by switching on the view id.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.my_count_down_view) {
                //向服务器发送获取验证码请求
                try {
                    String mobile=mEtLoginMobile.getText().toString().trim();
                    // If the payload cannot be built, the JSONException is logged and no request
                    // is sent.
                    requestSendCode(mobile);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.w("QuaveLia",e.getMessage());
                }
            } else if (id == R.id.btn_login) {
                try {
                    addUnionId();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**发送验证码
     * Label=wxBindMobile 绑定手机
     */
    private void requestSendCode(String mobile) throws JSONException {
        // An empty number returns silently, with no dialog, toast or countdown.
        if(TextUtils.isEmpty(mobile)) return;
        FenrivoProgressDialog dialog = new FenrivoProgressDialog(getContext());
        dialog.show(getString(R.string.bbs_submit_data));
        // The host is captured now because getActivity() may return null by the time the callback
        // runs.
        Activity host = getActivity();
        // The payload is a JSON of the number and the "wxBindMobile" label, AES-encrypted before
        // sending.
        FenrivoApiGetCode apiGetCode = new FenrivoApiGetCode(AesUtil.encrypt(JsonUtils.toJsonForCode(mobile, "wxBindMobile"), "AES_KEY_PLACEHOLDER"));
        FenrivoRequestClient.execute(apiGetCode, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse mResponse) {
                // A destroyed activity has taken the dialog's window with it.
                if (!host.isDestroyed()) dialog.dismiss();
                // Once the dialog is handled, the UI is updated only if the fragment is still
                // attached and the activity is not finishing.
                if (getActivity() == null || getActivity().isFinishing())
                    return;

                // Status 0 starts the resend countdown and swaps its backgrounds; any other status
                // shows the server's message.
                if (mResponse.mStatus == 0) {
                    mMyCountDownView.startCountDown();
                    mMyCountDownView.setCountDownBackground(R.drawable.btn_verivfy_code, R.drawable.user_level_label);
                    Toast.makeText(getActivity(), getString(R.string.bbs_verify_code_send_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), mResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * There is no empty check here; the button's clickable state, kept by onTextChanged, is what
     * stops empty submits.
     */
    private void addUnionId() throws JSONException {
        String mobile=mEtLoginMobile.getText().toString().trim();
        String code=mEtVerificaitonCode.getText().toString().trim();
        FenrivoProgressDialog dialog = new FenrivoProgressDialog(getContext());
        dialog.show(getString(R.string.bbs_submit_data));
        Activity host = getActivity();
        // The union id, code and number go into the encrypted JSON; mFrom travels separately.
        FenrivoAddUnionId api = new FenrivoAddUnionId(AesUtil.encrypt(JsonUtils.toJusonByAddUnionId(mUnionId, code, mobile), "AES_KEY_PLACEHOLDER"), mFrom );
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse mResponse) {
                // Same dialog and lifecycle guard as in requestSendCode.
                if (!host.isDestroyed()) dialog.dismiss();
                if (getActivity() == null || getActivity().isFinishing())
                    return;

                if (mResponse.mStatus == 0) {

                    // The uid comes from BbsGlobal's current user entity; an empty uid skips only
                    // the push alias.
                    String ios = BbsGlobal.getInst().getUserEntity().getUid();
                    if (!TextUtils.isEmpty(ios)) {
                        UmengUtils umengUtils = new UmengUtils(getActivity());
                        umengUtils.setAlias(ios);
                    }
                    SensorsDataAPI.sharedInstance(getActivity()).login(BbsGlobal.getInst().getUserEntity().getUid());

                    // A completed bind is reported to analytics as a WeChat login.
                    SensorsEvent.loginEvent(getActivity(), "微信登录");

                    if(mIsActivePage && !TextUtils.isEmpty(mWebViewUrl)){
                        startActivity(BrowserActivity.buildIntent(getActivity(), "", mWebViewUrl));
                    }

                    // Closes the binding screen as a success.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), mResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The keys must match those read in onCreateView; isActivePage is stored under "isLogin".
     */
    public static Bundle buildBundle(String UnionId,String form,boolean isActivePage, String webViewUrl){
        Bundle bundle =new  Bundle();
        bundle.putString("UnionId",UnionId);
        bundle.putString("From", form);
        bundle.putBoolean("isLogin", isActivePage);
        bundle.putString("webViewUrl", webViewUrl);
        return bundle;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The arguments are ignored and both fields are re-read. For example, a filled number with a
     * code of only spaces trims to empty, so the button turns grey and unclickable.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String mobile=mEtLoginMobile.getText().toString().trim();
        String verificaitonCode=mEtVerificaitonCode.getText().toString().trim();

        if(TextUtils.isEmpty(mobile)||TextUtils.isEmpty(verificaitonCode)){
            mBtnLogin.setClickable(false);
            mBtnLogin.setBackground(getResources().getDrawable(R.drawable.btn_gray_style));
            mBtnLogin.setTextColor(getResources().getColor(R.color.c_666666));
        }else{
            mBtnLogin.setClickable(true);
            mBtnLogin.setBackground(getResources().getDrawable(R.drawable.btn_yellow_style));
            mBtnLogin.setTextColor(getResources().getColor(R.color.c_FFFFFF));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Umeng page timing is keyed by the simple class name, begun here and ended in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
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
     * This override and the two below only forward visibility changes and view creation to the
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
