/*
 * Base for centred dialogs. onCreate asks the subclass for its view through onCreateView, then
 * sizes and places the window, then calls setUiBeforShow so the subclass fills views that are
 * already attached.
 */
package com.fenrivo.zalnevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog in the middle of the screen, 85% of its width, whose content the subclass makes in
 * onCreateView and fills in setUiBeforShow.
 */
public abstract class CenterBaseDialog<T extends CenterBaseDialog<T>> extends Dialog {
    protected Context mContext;
    protected View mAnimateView;

    public CenterBaseDialog(Context context) {
        this(context, null);
    }

    public CenterBaseDialog(Context context, View animateView) {
        super(context);
        mContext = context;
        mAnimateView = animateView;
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, since Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(onCreateView());
        Window window = getWindow();
        if (window != null) {
            // A transparent background lets the content view's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            // Width is 85% of the screen, so a 1080-pixel-wide display gives 918 pixels; height
            // follows the content.
            int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setUiBeforShow();
    }
}
