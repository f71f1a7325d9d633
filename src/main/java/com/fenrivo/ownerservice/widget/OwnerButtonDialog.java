/*
 * Builds and shows a dialog with one confirm button and an optional title, subtitle and icon. The
 * constructor stores the texts and the default display. builder() must run next, because it
 * inflates the layout and creates the Dialog that show() and setPositiveButton() use. show() fills
 * the views, displays the dialog and widens it to 80% of the display width.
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

public class OwnerButtonDialog {
    private Context context;
    private Dialog dialog;
    private TextView owner_button_dialog_title; //弹窗标题
    private TextView owner_button_dialog_subtitle; //弹窗副标题
    private String subtitle; //弹窗副标题
    private ImageView owner_button_icon; //弹窗图标
    private String title;
    private int icon;
    private Button btn_owner_confirm;

    private Display display;

    /**
     * An icon of 0 means no icon is set; a null or empty title or subtitle leaves the layout's own
     * text.
     */
    public OwnerButtonDialog(Context context, String title, int icon, String subtitle) {
        this.context = context;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public OwnerButtonDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.owner_button_dialog_layout, null);
        // 获取自定义Dialog布局中的控件
        owner_button_dialog_title = (TextView) view.findViewById(R.id.owner_button_dialog_title);
        owner_button_icon = (ImageView) view.findViewById(R.id.owner_button_icon);
        owner_button_dialog_subtitle = (TextView) view.findViewById(R.id.owner_button_dialog_subtitle);
        btn_owner_confirm = (Button) view.findViewById(R.id.btn_owner_confirm);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.message_dialog);
        dialog.setContentView(view);
        // Outside taps don't close the dialog, and the window behind is dimmed to 0.4.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setDimAmount(0.4f);
        return this;
    }

    public void show() {
        setLayout();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is the display width times 0.8, truncated; for example, a 1080 px display
        // gives 864 px, applied after the dialog is shown.
        lp.width = (int) (display.getWidth() * 0.8); // 宽度
        dialogWindow.setAttributes(lp);
    }


    private void setLayout() {
        // 标题
        if (title != null && !title.equals("")) {
            owner_button_dialog_title.setText(title);
        }
        // 副标题
        if (subtitle != null && !subtitle.equals("")) {
            owner_button_dialog_subtitle.setText(subtitle);
        }
        // 图标
        if (icon != 0) {
            owner_button_icon.setVisibility(View.VISIBLE);
            owner_button_icon.setImageResource(icon);
        }
    }


    /**
     * Runs the caller's listener first, then dismisses. Call it after builder() so the button
     * exists, and pass a non-null listener, since it is invoked unchecked.
     */
    public OwnerButtonDialog setPositiveButton(final View.OnClickListener listener) {
        btn_owner_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

}
