package com.fenrivo.quavelia.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 手机号输入满 11 位时才能点“获取验证码”。
 */
class PhoneTextWatcher implements TextWatcher {
    private static final int MOBILE_LENGTH = 11;
    private final GetOldMobileVerificationFragment fragment;

    PhoneTextWatcher(GetOldMobileVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.sendCodeButton.setEnabled(s.toString().trim().length() == MOBILE_LENGTH);
    }
}
