/*
 * Enables the old-mobile screen's send-code button only when the trimmed input has exactly 11
 * characters.
 */
package com.fenrivo.quavelia.fragment;

import android.text.Editable;

/**
 * 手机号输入满 11 位时才能点“获取验证码”。
 */
class PhoneTextWatcher extends AfterTextWatcher {
    private static final int MOBILE_LENGTH = 11;
    private final GetOldMobileVerificationFragment fragment;

    PhoneTextWatcher(GetOldMobileVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An input of 11 digits with spaces around it still enables the button, because the spaces
        // are trimmed before counting.
        fragment.sendCodeButton.setEnabled(s.toString().trim().length() == MOBILE_LENGTH);
    }
}
