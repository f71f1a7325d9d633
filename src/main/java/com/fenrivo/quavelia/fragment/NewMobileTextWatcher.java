/*
 * Enables the countdown button only when the trimmed input has exactly 11 characters. Leading or
 * trailing spaces do not count, and 10 or 12 characters disable it.
 */
package com.fenrivo.quavelia.fragment;

import android.text.Editable;

/**
 * 手机号输入满 11 位时才能点“获取验证码”。
 */
class NewMobileTextWatcher extends AfterTextWatcher {
    private static final int MOBILE_LENGTH = 11;
    private final UpdateMobileFragment fragment;

    NewMobileTextWatcher(UpdateMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.countDownButton.setEnabled(s.toString().trim().length() == MOBILE_LENGTH);
    }
}
