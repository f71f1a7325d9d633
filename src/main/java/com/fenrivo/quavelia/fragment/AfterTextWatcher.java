/*
 * Base TextWatcher whose before- and on-change callbacks do nothing, so subclasses implement only
 * afterTextChanged, which stays abstract here.
 */
package com.fenrivo.quavelia.fragment;

import android.text.TextWatcher;

/**
 * 只在 afterTextChanged 里做事的输入监听。
 */
abstract class AfterTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
