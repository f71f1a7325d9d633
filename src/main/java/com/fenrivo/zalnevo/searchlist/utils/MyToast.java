/*
 * Each factory makes a standard Toast and moves it to the screen centre. The showToast forms build
 * and show the toast in one call, defaulting to LENGTH_SHORT.
 */
package com.fenrivo.zalnevo.searchlist.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 屏幕中间显示的提示。
 */
public class MyToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static Toast makeText(Context context, int resId, int duration) {
        // getText keeps any styling that the string resource carries.
        return makeText(context, context.getText(resId), duration);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        makeText(context, text, duration).show();
    }

    public static void showToast(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
