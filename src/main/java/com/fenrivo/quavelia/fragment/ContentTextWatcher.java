/*
 * Updates the counter label under the post text box after each edit.
 */
package com.fenrivo.quavelia.fragment;

import android.text.Editable;

/**
 * 输入时显示已写的字数和上限（150）。
 */
class ContentTextWatcher extends AfterTextWatcher {
    private static final int MAX_CONTENT_LENGTH = 150;
    private final SendCommunityFragment fragment;

    ContentTextWatcher(SendCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With 12 characters typed, the label reads "12/150".
        fragment.contentCountText.setText(s.length() + "/" + MAX_CONTENT_LENGTH);
    }
}
