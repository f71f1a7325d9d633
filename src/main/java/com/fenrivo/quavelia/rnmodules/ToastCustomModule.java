/*
 * Gives JavaScript, as CHRNToastModule, a message display that is either a short toast or a
 * two-button dialog, plus a loading dialog that can be shown and dismissed. Each method posts its
 * UI work to the UI thread through UiThreadUtil and uses the current Activity as the window.
 * showLoading and dismissLoading share mLoadingDialog, so a dismiss has an effect only after a
 * show has stored a dialog.
 */
package com.fenrivo.quavelia.rnmodules;

import android.view.View;
import android.widget.Toast;

import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.cehomemodel.widget.dialog.LoadingDialog;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;

public class ToastCustomModule extends ReactContextBaseJavaModule {
    private ReactApplicationContext mContext;
    /**
     * Holds the dialog from the latest showLoading; each show replaces the reference, so
     * dismissLoading closes only the newest one.
     */
    private LoadingDialog mLoadingDialog;

    public ToastCustomModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "CHRNToastModule";
    }

    @ReactMethod
    public void show(final String msg, final String negativeButtonText, final String positiveButtonText) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        // When StringUtil.isNull holds for both button texts, a short toast is shown; otherwise a
        // dialog is built with both buttons. The two dialog branches are identical, so a lone
        // positive text gives the same dialog as a negative one.
        if (StringUtil.isNull(negativeButtonText) && StringUtil.isNull(positiveButtonText)) {
            MyToast.showToast(getCurrentActivity(), msg, Toast.LENGTH_SHORT);
        } else if (!StringUtil.isNull(negativeButtonText)) {

            ButtonIconDialog buttonIconDialog = new ButtonIconDialog(getCurrentActivity(), msg, 0);
            // Both click listeners are empty, so a click sends nothing back to JavaScript.
            buttonIconDialog.builder().setWeight(1, 1).setPositiveButton(positiveButtonText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).setNegativeButton(negativeButtonText, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();

        } else {
            ButtonIconDialog buttonIconDialog = new ButtonIconDialog(getCurrentActivity(), msg, 0);
            buttonIconDialog.builder().setWeight(1, 1).setPositiveButton(positiveButtonText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).setNegativeButton(negativeButtonText, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        }
            }
        });
    }

    @ReactMethod
    public void showLoading() {
        // The background thread only posts work back to the UI thread, where the dialog is created
        // with an empty message and shown.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each call creates a new dialog and overwrites the field.
                        mLoadingDialog = new LoadingDialog(getCurrentActivity(), "").builder();
                        mLoadingDialog.show();
                    }
                });
            }
        });
        thread.start();
    }

    @ReactMethod
    public void dismissLoading() {
        // The dialog showLoading showed is dismissed, on the UI thread where it was shown.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check covers dismiss calls made before any showLoading.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
}
