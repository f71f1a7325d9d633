/*
 * AlertDialog.Builder subclass that only forwards both constructors unchanged.
 */
package com.fenrivo.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

public class FenrivoDialogBuilder extends AlertDialog.Builder {

    public FenrivoDialogBuilder(@NonNull Context context) {
        super(context);
    }

    /**
     * The theme id is passed straight to AlertDialog.Builder.
     */
    public FenrivoDialogBuilder(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
