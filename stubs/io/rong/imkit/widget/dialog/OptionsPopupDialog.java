// Stand-in for RongCloud IMKit (io.rong.imkit, not served): a plain list dialog of options.
package io.rong.imkit.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class OptionsPopupDialog {
    public interface OnOptionsItemClickedListener {
        void onOptionsItemClicked(int which);
    }

    private final Context context;
    private final String[] options;
    private OnOptionsItemClickedListener listener;

    private OptionsPopupDialog(Context context, String[] options) {
        this.context = context;
        this.options = options;
    }

    public static OptionsPopupDialog newInstance(Context context, String[] options) {
        return new OptionsPopupDialog(context, options);
    }

    public OptionsPopupDialog setOptionsPopupDialogListener(OnOptionsItemClickedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setItems(options, (dialog, which) -> {
                    if (listener != null) {
                        listener.onOptionsItemClicked(which);
                    }
                })
                .show();
    }
}
