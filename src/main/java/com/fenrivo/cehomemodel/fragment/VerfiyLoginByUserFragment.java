/*
 * Collects a phone number for verification-code login and resolves it through the server before
 * handing off to the code-entry step. onCreateView reads the optional arguments written by
 * buildBundle, prefills the field and wires one click listener to all the controls. A phone text
 * watcher feeds the typed text to onCallback, which restyles the OK button and toggles whether it
 * is clickable, based on whether the space-stripped number passes StringUtil's mobile check.
 * Tapping OK runs requestNetwork, which needs a non-empty field and the privacy box checked; it
 * then sends the encrypted number and, on status 0, asks the hosting LoginActivity to switch to
 * code input with the mobile the server returned.
 */
package com.fenrivo.cehomemodel.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.utils.json.JsonUtils;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.activity.RegisterActivity;
import com.fenrivo.cehomemodel.activity.ResetPasswordActivity;
import com.fenrivo.cehomemodel.api.FenrivoApiGetMobileByName;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import fenrivo.sdk.utils.AesUtil;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.widget.FenrivoPhoneTextWatcher;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONException;

/**
 * 手机号码登录框
 */

public class VerfiyLoginByUserFragment extends BaseLoginFragment {
    /**
     * Argument key shared by buildBundle and onCreateView for the number to prefill.
     */
    private static final String MOBILE = "mobile";
    private EditText mBbsEtMobile;
    private TextView mBbsBtnOk;

    /**
     * One listener serves every clickable control, dispatched by view id; each click, matched or
     * not, is then reported to the analytics auto-tracker.
     */
    private View.OnClickListener mListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_forget_password) {
                // Passes the login flag and web URL read from the arguments on to the
                // reset-password screen.
                startActivity(ResetPasswordActivity.buildIntent(getActivity(), mIsActivePage, mWebViewUrl));

            } else if (id == R.id.iv_clear_phonenumber) {
                mBbsEtMobile.setText("");
            } else if (id == R.id.bbs_btn_ok) {
                try {
                    // A JSONException from building the request body is only printed; no message
                    // reaches the user.
                    requestNetwork();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (id == R.id.bbs_login_password) {
                // Hands the current field text, spaces included, to LoginActivity under the
                // "toUser" key; when hosted by any other activity nothing happens.
                if (getActivity() instanceof LoginActivity)
                     ((LoginActivity) VerfiyLoginByUserFragment.this.getActivity()).switchFragmentByMobile("toUser", mBbsEtMobile.getText().toString());
            } else if (id == R.id.free_register) {
                startActivity(RegisterActivity.buildIntent(getActivity()));
            } else if (id == R.id.bbs_login_pannel_tip) {
                // Dials the service hotline string resource through the permission helper.
                BbsPermissionUtil.phoneCall(getActivity(),getString(R.string.bbs_fenrivo_service_hot));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The no-argument buildBundle gives an empty, non-null bundle, so these reads return null,
        // false and null.
        if (getArguments() != null) {
            mUserMobile = getArguments().getString(MOBILE);
            mIsActivePage = getArguments().getBoolean("isLogin");
            mWebViewUrl = getArguments().getString("webViewUrl");

        }

        mBbsEtMobile = view.findViewById(R.id.bbs_et_mobile);
        ImageView mIvClearPhonenumber = view.findViewById(R.id.iv_clear_phonenumber);
        mBbsBtnOk = view.findViewById(R.id.bbs_btn_ok);
        TextView mBbsLoginPannelTip = view.findViewById(R.id.bbs_login_pannel_tip);
        mBbsBtnOk.setClickable(false);

        // Only text longer than 11 characters reaches onCallback, and spaces count toward that
        // length, so "138 0013 8000" (13 characters) passes. Shorter input leaves the OK button as
        // it was last styled.
        mBbsEtMobile.addTextChangedListener(new FenrivoPhoneTextWatcher(mBbsEtMobile, mIvClearPhonenumber, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int action, int object, Object result) {
                String text = result == null ? "" : (String) result;
                if (text.length() > 11) {
                    onCallback(text);
                }
            }
        }));

        // Recolours part of the tip's own layout text through StringUtil's span helper.
        mBbsLoginPannelTip.setText(StringUtil.spannableText(getActivity(), mBbsLoginPannelTip.getText().toString(), Color.parseColor("#FF5B00")));
        mIvClearPhonenumber.setOnClickListener(mListener);
        mBbsBtnOk.setOnClickListener(mListener);
        mBbsLoginPannelTip.setOnClickListener(mListener);
        // mTvForgetPassword is inherited from BaseLoginFragment and must already be bound when
        // super.onCreateView returns.
        mTvForgetPassword.setOnClickListener(mListener);
        view.findViewById(R.id.bbs_login_password).setOnClickListener(mListener);
        view.findViewById(R.id.free_register).setOnClickListener(mListener);

        // The watcher is attached before this point, so it also sees the prefilled number; the
        // cursor is then moved to the end.
        if (!TextUtils.isEmpty(mUserMobile)){
            mBbsEtMobile.setText(mUserMobile);
            mBbsEtMobile.setSelection(mBbsEtMobile.getText().length());
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify_login_by_user;
    }

    /**
     * Returns silently on an empty field and with a toast when the base class's privacy checkbox
     * is unchecked; in both cases no dialog is shown and nothing is sent.
     */
    private void requestNetwork() throws JSONException {
        String mBbsEtMobileText = mBbsEtMobile.getText().toString();

        if (TextUtils.isEmpty(mBbsEtMobileText)) {
            return;
        }
        if (!cbPrivacy.isChecked()) {
            BbsToast.showToast(getActivity(), "请仔细阅读并同意\"铁甲服务条款\"和\"铁甲隐私协议\"");
            return;
        }
        // Strips display spaces, for example "138 0013 8000" becomes "13800138000", before the
        // number is put into JSON and AES-encrypted.
        String mMobile = mBbsEtMobileText.replace(" ", "");

        dialog.show(getString(R.string.bbs_submit_data));
        FenrivoRequestClient.execute(new FenrivoApiGetMobileByName(AesUtil.encrypt(JsonUtils.toJsonForMobileByName(mMobile), "AES_KEY_PLACEHOLDER")), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Skips all UI work, including dismissing the dialog, once the activity is gone or
                // finishing.
                if (getActivity() == null || getActivity().isFinishing()){
                    return;
                }

                dialog.dismiss();
                // Status 0 is success. The response is cast to the lookup subtype, and its
                // mMobile, not the typed text, is passed on.
                if (response.mStatus == 0) {
                    FenrivoApiGetMobileByName.InfoApiGetMobileByNameResponse infoResponse = (FenrivoApiGetMobileByName.InfoApiGetMobileByNameResponse) response;
                    if (getActivity() instanceof LoginActivity)
                        ((LoginActivity) VerfiyLoginByUserFragment.this.getActivity()).switchFragmentByMobile("toCodeInput", infoResponse.mMobile);
                } else {
                    // Any other status shows the server's message.
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Empty arguments, so onCreateView prefills nothing.
     */
    public static Bundle buildBundle() {
        return new Bundle();
    }
    /**
     * These keys must match the reads in onCreateView.
     */
    public static Bundle buildBundle(String mobile, boolean isLogin, String webViewUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(MOBILE, mobile);
        bundle.putBoolean("isLogin", isLogin);
        bundle.putString("webViewUrl", webViewUrl);
        return bundle;
    }

    /**
     * Valid numbers give blue text, a blue arrow and a clickable button; anything else gives grey
     * text, a grey arrow and a button that is not clickable.
     */
    private void onCallback(String text) {
        String mMobile = text.replace(" ", "");
        if (StringUtil.isRightMobile(mMobile)) {

            mBbsBtnOk.setTextColor(getResources().getColor(R.color.c_3D6BFB));

            Drawable nav_up = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_next_blue);
            // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
            // width and height.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mBbsBtnOk.setCompoundDrawables(null, null, nav_up, null);
            mBbsBtnOk.setClickable(true);

        } else {
            mBbsBtnOk.setTextColor(Color.parseColor("#9EA4AF"));

            Drawable nav_up = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_next_grey);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mBbsBtnOk.setCompoundDrawables( null,null, nav_up, null);
            mBbsBtnOk.setClickable(false);
        }
    }

    @Override
    public void  onResume(){
        super.onResume();
        // Sends the screen-view event on every resume, not just on first display.
        SensorsEvent.mobileLoginScreenEvent(getActivity(),"手机号验证登录-输入手机号");
    }
}
