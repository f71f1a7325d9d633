package com.fenrivo.cehomesdk.uicomp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.fenrivo.cehomesdk.R;

/**
 * Loading dialog: a spinner with a "please wait" line, not cancelled by outside taps.
 */
public class FenrivoProgressiveDialog extends Dialog {

    public FenrivoProgressiveDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress_layout);
        setCanceledOnTouchOutside(false);
    }
}
