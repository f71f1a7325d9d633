/*
 * Formats a phone number as it is typed into groups of 3, 4 and 4 digits split by spaces, and
 * shows the clear icon only while there is text. Reformatted text is written back to the EditText,
 * which enters onTextChanged again. The callback gets (0, 0, text) only once the text is already
 * in its formatted form.
 */
package com.fenrivo.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenrivo.utils.BbsGeneralCallback;

/**
 * 添加手机号显示空格插件
 */
public class FenrivoPhoneTextWatcher implements TextWatcher {

    private ImageView imgView;
    private EditText editText;

    private BbsGeneralCallback mCallback;

    public FenrivoPhoneTextWatcher(EditText editText, ImageView imgView) {
        this.editText = editText;
        this.imgView = imgView;
    }

    public FenrivoPhoneTextWatcher(EditText editText, ImageView imgView, BbsGeneralCallback callback) {
        this.editText = editText;
        this.imgView = imgView;
        this.mCallback = callback;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (imgView != null)

            imgView.setVisibility(s == null || s.length() <= 0
                    ? View.GONE : View.VISIBLE);

        // A field that has been emptied skips formatting and the callback.
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        // Spaces are kept only at positions 3 and 8 and dropped elsewhere. Whenever the built text
        // reaches length 4 or 9 without a space at its end, a space is put before the last
        // character. For example, 13812345678 becomes 138 1234 5678.
        for (int i = 0; i < s.length(); i++) {
            if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                continue;
            } else {
                sb.append(s.charAt(i));
                if ((sb.length() == 4 || sb.length() == 9)) {
                    char c = sb.charAt(sb.length() - 1);
                    if (' ' == c) {
                        continue;
                    } else {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
        if (!sb.toString().equals(s.toString())) {
            if (sb.length() > start) {
                sb.charAt(start);
            }
            int index = editText.getSelectionEnd();
            // When characters were added (before is 0) and the formatted text grew, the cursor
            // moves one further to step past the inserted space. It is then clamped to the new
            // length.
            if (before == 0 && sb.toString().length() > s.toString().length()) {//有添加空格
                index++;
            }
            editText.setText(sb.toString());
            editText.setSelection(Math.min(index, sb.toString().length()));
            // The nested pass from setText has already delivered the formatted text.
            return;
        }

        if (mCallback != null) {
            mCallback.onGeneralCallback(0, 0, sb.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
