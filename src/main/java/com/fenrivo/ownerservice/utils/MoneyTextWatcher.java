/*
 * All correction happens in onTextChanged: it derives a fixed string and writes it back only when
 * it differs, moving the cursor to the end. setDigits returns the watcher so it can be chained.
 */
package com.fenrivo.ownerservice.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入：小数最多 digits 位（默认两位），以"."开头补成"0."，整数部分不留多余的前导0。
 */
public class MoneyTextWatcher implements TextWatcher {

    private EditText editText;
    private int digits = 2;

    public MoneyTextWatcher(EditText et) {
        editText = et;
    }

    public MoneyTextWatcher setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        String fixed = text;
        int dot = fixed.indexOf('.');
        // Example with digits 2: "007.456" is cut to "007.45", then the loop strips zeros to
        // "7.45"; "0.5" keeps its zero because a dot follows.
        if (dot >= 0 && fixed.length() - dot - 1 > digits) {
            fixed = fixed.substring(0, dot + digits + 1);
        }
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        while (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        // setText runs this watcher again; the second pass finds nothing to fix, so the equality
        // check ends the recursion.
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
