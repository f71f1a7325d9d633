package com.fenrivo.quavelia.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入时显示已写的字数和上限（150）。
 */
class ContentTextWatcher implements TextWatcher {
    private static final int MAX_CONTENT_LENGTH = 150;
    private final SendCommunityFragment fragment;

    ContentTextWatcher(SendCommunityFragment fragment) {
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
        fragment.contentCountText.setText(s.length() + "/" + MAX_CONTENT_LENGTH);
    }
}
