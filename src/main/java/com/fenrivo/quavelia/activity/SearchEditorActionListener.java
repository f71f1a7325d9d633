/*
 * Editor-action listener for SearchActivity's input box. It triggers doSearch on the keyboard's
 * search action or on an Enter key press.
 */
package com.fenrivo.quavelia.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 键盘上的搜索键或回车：按框里的内容搜。
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event may be null for IME actions, so it is checked first. Only the ACTION_DOWN of
        // Enter counts, so one key press runs one search, not two.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            activity.doSearch();
            // Returning true consumes the action; other actions return false and keep their
            // default handling.
            return true;
        }
        return false;
    }
}
