package com.fenrivo.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;

/**
 * AlertDialog.Builder that adds nothing; the themed constructor passes the style resource straight
 * through to the parent.
 */
public class FenrivoDialogBuilder extends AlertDialog.Builder {

    public FenrivoDialogBuilder(@NonNull Context context) {
        super(context);
    }

    public FenrivoDialogBuilder(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
