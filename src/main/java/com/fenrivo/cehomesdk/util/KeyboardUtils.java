/*
 * Shows or hides the soft keyboard for a view through SoftInputUtil; hideKeyboard and
 * hideSoftInput make the same call, and showKeyboard takes its context from the view.
 */
package com.fenrivo.cehomesdk.util;

import android.content.Context;
import android.view.View;

import fenrivo.sdk.utils.SoftInputUtil;

/**
 * Shows and hides the soft keyboard for an input view.
 */
public class KeyboardUtils {

    public static void showKeyboard(View view) {
        SoftInputUtil.showSoftInputMode(view.getContext(), view);
    }

    public static void hideKeyboard(Context context, View view) {
        SoftInputUtil.hideSoftInputMode(context, view);
    }

    public static void hideSoftInput(Context context, View view) {
        SoftInputUtil.hideSoftInputMode(context, view);
    }
}
