/*
 * onAttach caches the activity. onCreate stores the arguments, or an empty Bundle, so that
 * onCreateDialog can read the flags with true as the default. onCreateView inflates getLayoutID()
 * and then calls initView, setSubView and initEvent in that order, so views are found before they
 * are filled and before listeners are set. Subclasses need a public no-argument constructor for
 * newInstance.
 */
package com.fenrivo.ownerservice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment built from a layout: newInstance(class, bundle) makes one with the bundle as its
 * arguments; the subclass names the layout, finds its views, fills them and sets the listeners.
 * Bundle keys: "dialog_back" (the back key closes it), "dialog_cancelable" and
 * "dialog_cancelable_touch_out_side" (a touch outside closes it); a close by either calls onCancel().
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Activity activity;
    protected Bundle bundle;

    public static BaseDialogFragment newInstance(Class<? extends BaseDialogFragment> clazz, Bundle bundle) {
        try {
            BaseDialogFragment fragment = clazz.newInstance();
            fragment.setArguments(bundle);
            return fragment;
        } catch (Exception e) {
            // Any reflection failure, such as a missing public no-argument constructor, is
            // rethrown with the class name as its message.
            throw new IllegalArgumentException(clazz.getName(), e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Never null after this point; onCreateDialog and the subclass hooks rely on that.
        bundle = getArguments() != null ? getArguments() : new Bundle();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(bundle.getBoolean("dialog_cancelable", true));
        dialog.setCanceledOnTouchOutside(bundle.getBoolean("dialog_cancelable_touch_out_side", true));
        final boolean backCloses = bundle.getBoolean("dialog_back", true);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so the dialog stays; returning false
                // leaves back to the dialog's own handling, which also depends on setCancelable.
                return keyCode == KeyEvent.KEYCODE_BACK && !backCloses;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container, because DialogFragment places the returned view itself.
        View root = inflater.inflate(getLayoutID(), container, false);
        initView(root);
        setSubView();
        initEvent();
        return root;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs after the framework's own cancel handling.
        onCancel();
    }

    protected abstract int getLayoutID();

    protected abstract void initView(View root);

    protected abstract void setSubView();

    protected abstract void initEvent();

    protected abstract void onCancel();
}
