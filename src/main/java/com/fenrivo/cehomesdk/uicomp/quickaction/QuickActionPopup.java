package com.fenrivo.cehomesdk.uicomp.quickaction;

import android.content.Context;

/**
 * The QuickAction under the name the search screen uses; all its work is QuickAction's.
 */
public class QuickActionPopup extends QuickAction {

    public QuickActionPopup(Context context, int backgroundRes, int dividerRes, int arrowRes, int orientation) {
        super(context, backgroundRes, dividerRes, arrowRes, orientation);
    }
}
