/*
 * Installs two input filters on an EditText. The first rejects an insertion that is exactly one
 * space, and the second rejects any insertion that contains a character from a fixed set of ASCII
 * and full-width punctuation.
 */
package com.fenrivo.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditextFilterUtils {
    public EditextFilterUtils() {
    }

    public static void setEditTextInhibitInputSpaChat(EditText editText) {
        // setFilters replaces any filters already on the view, such as a length limit.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return source.equals(" ") ? "" : null;
            }
        }, new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = "[]【】`~!@#_$%^&*()+=|{}':;',\\\\\\\\.<>/?~！@#￥%……&*（）— +|‘；：”“’。，、？¥｛｝～《》·]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                // Returning an empty string drops the whole insertion, so a paste with a single
                // listed character is lost entirely; returning null keeps it.
                return matcher.find() ? "" : null;
            }
        }});
    }
}
