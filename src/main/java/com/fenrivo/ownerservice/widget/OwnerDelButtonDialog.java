/*
 * Builds and shows a confirmation dialog with a title, an optional icon and subtitle, and cancel
 * and confirm buttons. Callers construct it, call builder() to inflate the layout and create the
 * Dialog, optionally call setPositiveButton(), then call show(). builder() must come first because
 * every other method uses the views and the Dialog it creates. show() fills in the texts, wires
 * the cancel button, and then widens the window to 80% of the display width.
 */
package com.fenrivo.ownerservice.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.ownerservice.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 带有弹框的dialog
 */
public class OwnerDelButtonDialog {
    private Context context;
    private Dialog dialog;
    private TextView owner_button_dialog_title;
    private ImageView owner_button_icon;
    private TextView owner_button_dialog_subtitle;
    private Button btn_owner_cancle;
    private Button btn_owner_confirm;

    private String title;
    /**
     * Drawable resource id for the icon; 0 leaves the icon view as the layout defines it.
     */
    private int icon;
    private String subtitle;

    private Display display;

    public OwnerDelButtonDialog(Context context, String title, int icon, String subtitle) {
        this.context = context;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public OwnerDelButtonDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.owner_delbutton_dialog_layout, null);
        owner_button_dialog_title = view.findViewById(R.id.owner_button_dialog_title);
        owner_button_icon = view.findViewById(R.id.owner_button_icon);
        owner_button_dialog_subtitle = view.findViewById(R.id.owner_button_dialog_subtitle);

        btn_owner_cancle = view.findViewById(R.id.btn_owner_cancle);
        btn_owner_confirm = view.findViewById(R.id.btn_owner_confirm);

        dialog = new Dialog(context, R.style.message_dialog);
        dialog.setContentView(view);

        // Touching outside closes the dialog, and the window behind it is dimmed by a factor of
        // 0.4.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setDimAmount(0.4f);
        return this;
    }

    public void show() {
        setLayout();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is applied after dialog.show(), once the window exists; for example, a
        // 1080-pixel-wide display gives 864 pixels.
        lp.width = (int) (display.getWidth() * 0.8);
        dialogWindow.setAttributes(lp);
    }

    private void setLayout() {
        // An empty title or subtitle keeps whatever text the layout already holds.
        if (!title.equals("")) {
            owner_button_dialog_title.setText(title);
        }

        if (subtitle != null && !subtitle.equals("")) {
            owner_button_dialog_subtitle.setText(subtitle);
        }

        if (icon != 0) {
            owner_button_icon.setVisibility(View.VISIBLE);
            owner_button_icon.setImageResource(icon);
        }

        btn_owner_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public OwnerDelButtonDialog setPositiveButton(String text, final View.OnClickListener listener) {

        // An empty label falls back to the default text. The supplied listener runs before the
        // dialog is dismissed, and the click is then reported to Sensors Data.
        if ("".equals(text)) {
            btn_owner_confirm.setText("确定");
        } else {
            btn_owner_confirm.setText(text);
        }
        btn_owner_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }


}
