/*
 * Runs the second login step: it sends a verification code to the number passed in the arguments,
 * then logs in with the four characters the user types. onCreateView binds the views and reads the
 * arguments written by buildBundle, and initView immediately requests a code; a successful request
 * starts the resend countdown, reveals the tip and focuses the first box. The fragment itself is
 * the text watcher for all four boxes: it moves focus forward as each box fills and, once the
 * fourth is filled, joins them into one code for requestNetwordLogin. onKeyEvent steps deletion
 * backward across the boxes, and a successful login copies the global user entity into toRnJson
 * before loginDone.
 */
package com.fenrivo.cehomemodel.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.CountDownButton;
import com.fenrivo.widget.FenrivoProgressDialog;
import com.fenrivo.utils.json.JsonUtils;
import fenrivo.sdk.utils.SoftInputUtil;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.api.FenrivoApiCodeLogin;
import com.fenrivo.cehomemodel.api.FenrivoApiGetCode;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import fenrivo.sdk.utils.AesUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONException;

/**
 * 手机验证码登录
 */

public class VerifyLoginByMobileFragment extends BaseLoginFragment implements TextWatcher {

    /**
     * Argument key shared by buildBundle and onCreateView.
     */
    private static final String MOBILE = "mobile";
    private TextView mBbsCurrentMobile;
    /**
     * Code boxes read in order 1 to 4; the submitted code is their texts joined.
     */
    private EditText mEtVCode1, mEtVCode2, mEtVCode3, mEtVCode4;
    /**
     * Resend button: a tap requests a new code, and only a successful request starts its
     * countdown.
     */
    private CountDownButton mMyCountDownView;
    private LinearLayout ll_vcode_tip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ll_vcode_tip = (LinearLayout) view.findViewById(R.id.ll_vcode_tip);
        mBbsCurrentMobile = (TextView) view.findViewById(R.id.bbs_current_mobile);
        mEtVCode1 = (EditText) view.findViewById(R.id.et_code_1);
        mEtVCode2 = (EditText) view.findViewById(R.id.et_code_2);
        mEtVCode3 = (EditText) view.findViewById(R.id.et_code_3);
        mEtVCode4 = (EditText) view.findViewById(R.id.et_code_4);
        mMyCountDownView = view.findViewById(R.id.my_count_down_view);

        // Arguments must be read before initView, which uses mUserMobile both for the displayed
        // number and for the code request.
        if (getArguments() != null) {
            mUserMobile = getArguments().getString(MOBILE);
            mIsActivePage = getArguments().getBoolean("isLogin");
            mWebViewUrl = getArguments().getString("webViewUrl");
            mBusTag = getArguments().getString("BusTag");

        }

        initView();

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify_login_by_mobile;
    }


    private void initView() {

        // The displayed text comes from StringUtil applied to mUserMobile with 3 and 4; when that
        // result is empty, the label keeps its layout text.
        String mMobileFormatedText = StringUtil.getMobileStar(mUserMobile, 3, 4);
        if (!TextUtils.isEmpty(mMobileFormatedText)) {
            mBbsCurrentMobile.setText(StringUtil.formatPhoneNum(mMobileFormatedText));
        }


        mMyCountDownView.setOnClickListener(mOnClickListener);
        // One watcher instance serves all four boxes, so onTextChanged decides which box changed
        // from focus, not from its arguments.
        mEtVCode1.addTextChangedListener(this);
        mEtVCode2.addTextChangedListener(this);
        mEtVCode3.addTextChangedListener(this);
        mEtVCode4.addTextChangedListener(this);

        // Idle text and counting text; the counting text holds a %1$s placeholder followed by a
        // literal s.
        mMyCountDownView.setText("点击重新发送验证码", "重新发送（ %1$ss ）");
        // Blue and grey colours, passed in the same order as the two texts above.
        mMyCountDownView.setTextColor(getResources().getColor(R.color.c_3D6BFB), Color.parseColor("#9EA4AF"));

        // The first code is requested as soon as the view is built, with no tap needed.
        try {
            requestNetworForCode();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns with nothing sent when no mobile was passed in. Each call makes its own progress
     * dialog, which the callback captures so that exact dialog is dismissed.
     */
    private void requestNetworForCode() throws JSONException {

        if (TextUtils.isEmpty(mUserMobile)) {
            return;
        }
        String mText = mUserMobile.replace(" ", "");
        final FenrivoProgressDialog dialog = new FenrivoProgressDialog(getContext());
        dialog.show(getString(R.string.bbs_submit_data));
        // The body is built from the space-stripped number and the "login" scene string, then
        // AES-encrypted before sending.
        FenrivoRequestClient.execute(new FenrivoApiGetCode(AesUtil.encrypt(JsonUtils.toJsonForCode(mText, "login"), "AES_KEY_PLACEHOLDER")), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                dialog.dismiss();
                if (response.mStatus == 0) {
                    // A failed send never reaches this line, so the countdown does not start.
                    mMyCountDownView.startCountDown();
                    // Shows the tip, focuses box 1 and raises the keyboard for it, all posted to
                    // the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ll_vcode_tip.setVisibility(View.VISIBLE);
                            mEtVCode1.requestFocus();
                            SoftInputUtil.showSoftInputMode(getActivity(), mEtVCode1);
                        }
                    });

                } else {
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Needs both a code and a mobile. The space-stripped mobile and the code go into encrypted
     * JSON, sent with the province, city and county saved in mSp, each defaulting to an empty
     * string.
     */
    private void requestNetwordLogin(String code) throws JSONException {


        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(mUserMobile))
            return;

        String mUserMobileStr = mUserMobile.replace(" ", "");

        final FenrivoProgressDialog dialog = new FenrivoProgressDialog(getContext());
        dialog.show(getString(R.string.bbs_submit_data));
        FenrivoRequestClient.execute(new FenrivoApiCodeLogin(AesUtil.encrypt(JsonUtils.toJsonCodeLogin(mUserMobileStr, code), "AES_KEY_PLACEHOLDER"), mSp.getString("province", ""), mSp.getString("city", ""), mSp.getString("county", "")), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                dialog.dismiss();
                // On status 0 the login is reported to analytics, the user entity read from
                // BbsGlobal is stored in toRnJson, and loginDone runs; any other status shows the
                // server message.
                if (response.mStatus == 0) {
                    SensorsEvent.loginEvent(getActivity(),"手机验证码登录");
                    toRnJson = BbsGlobal.getInst().getUserEntity();
                    loginDone();
                } else {
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Keys must match the reads in onCreateView; busTag is stored under "BusTag".
     */
    public static Bundle buildBundle(String mobile, boolean isLogin, String webViewUrl, String busTag) {
        Bundle bundle = new Bundle();
        bundle.putString(MOBILE, mobile);
        bundle.putBoolean("isLogin", isLogin);
        bundle.putString("webViewUrl", webViewUrl);
        bundle.putString("BusTag", busTag);
        return bundle;
    }


    /**
     * Only the countdown view is matched; every tap is then reported to the analytics
     * auto-tracker.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.my_count_down_view) {
                try {
                    requestNetworForCode();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs for a change in any box, and the focused box decides the action. A non-empty box 1, 2
     * or 3 passes focus and the keyboard to the next box, so typing 7 into box 1 moves to box 2. A
     * box that was just cleared is empty, so no jump happens.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mEtVCode1.isFocused() && !TextUtils.isEmpty(mEtVCode1.getText().toString())) {
            //验证码1 已经获得焦点  且有内容 然后跳转到验证码2
            mEtVCode2.requestFocus();
            SoftInputUtil.showSoftInputMode(getActivity(), mEtVCode2);
        } else if (mEtVCode2.isFocused() && !TextUtils.isEmpty(mEtVCode2.getText().toString())) {
            mEtVCode3.requestFocus();
            SoftInputUtil.showSoftInputMode(getActivity(), mEtVCode3);
        } else if (mEtVCode3.isFocused() && !TextUtils.isEmpty(mEtVCode3.getText().toString())) {
            mEtVCode4.requestFocus();
            SoftInputUtil.showSoftInputMode(getActivity(), mEtVCode4);
        } else if (mEtVCode4.isFocused() && !TextUtils.isEmpty(mEtVCode4.getText().toString())) {
            //请求网络登录
            if (!TextUtils.isEmpty(mEtVCode1.getText().toString())
                    && !TextUtils.isEmpty(mEtVCode2.getText().toString())
                    && !TextUtils.isEmpty(mEtVCode3.getText().toString())
                    && !TextUtils.isEmpty(mEtVCode4.getText().toString())

                    ) {
                // Reached when the focused box 4 is filled and boxes 1 to 3 are also non-empty;
                // the code is the boxes joined in order, so 3, 8, 0, 5 gives "3805".
                try {
                    requestNetwordLogin(mEtVCode1.getText().toString() + mEtVCode2.getText().toString() +
                            mEtVCode3.getText().toString() + mEtVCode4.getText().toString());
                } catch (JSONException e) {
                    // A failure building the request body is shown to the user as a toast rather
                    // than printed.
                    Toast.makeText(getActivity(), "登录遇到问题啦~ 请联系客服帮您解决问题。", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Box 4 is filled but an earlier box is empty, so nothing is sent.
                Toast.makeText(getActivity(), "请输入完整的验证码", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 处理删除键：清空当前验证码框，为空时回退到上一个
     */
    public boolean onKeyEvent(KeyEvent event) {
        // Returns true for both the down and up events of the delete key, consuming them, but acts
        // only on the up event; other keys return false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // Box 1 is only cleared; there is no earlier box to step back to.
                if (mEtVCode1.isFocused()) {
                    if (!TextUtils.isEmpty(mEtVCode1.getText().toString())) {
                        mEtVCode1.setText("");
                    }
                } else if (mEtVCode2.isFocused()) {
                    if (!TextUtils.isEmpty(mEtVCode2.getText().toString())) {
                        mEtVCode2.setText("");
                    } else {
                        // Delete on an empty box 2 clears box 1 and focuses it, and boxes 3 and 4
                        // follow the same pattern. The clearing fires onTextChanged, but the
                        // cleared box is empty, so focus does not jump forward again.
                        mEtVCode1.setText("");
                        mEtVCode1.requestFocus();
                    }
                } else if (mEtVCode3.isFocused()) {
                    if (!TextUtils.isEmpty(mEtVCode3.getText().toString())) {
                        mEtVCode3.setText("");
                    } else {
                        mEtVCode2.setText("");
                        mEtVCode2.requestFocus();
                    }
                } else if (mEtVCode4.isFocused()) {
                    if (!TextUtils.isEmpty(mEtVCode4.getText().toString())) {
                        mEtVCode4.setText("");
                    } else {
                        mEtVCode3.setText("");
                        mEtVCode3.requestFocus();
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void  onResume(){
        super.onResume();
        // Sends the screen-view event on each resume.
        SensorsEvent.mobileLoginScreenEvent(getActivity(),"手机号验证登录-获取验证码");
    }
}
