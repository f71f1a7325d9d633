/*
 * Starts a login when the keyboard's Done action fires on the attached field.
 */
package com.fenrivo.quavelia.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 密码框上按键盘的“完成”即登录。
 */
class LoginEditorActionListener implements TextView.OnEditorActionListener {
    private final LoginFragment fragment;

    LoginEditorActionListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done is consumed by returning true. Other actions return false, so the system handles
        // them as usual.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.doLogin();
            return true;
        }
        return false;
    }
}
