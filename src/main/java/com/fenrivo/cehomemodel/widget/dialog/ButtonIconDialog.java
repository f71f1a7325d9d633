/*
 * Builds a modal dialog with an optional icon, title, subtitle and close icon, plus two buttons. A
 * caller constructs it, calls builder() to inflate the layout and create the Dialog, chains the
 * button and weight setters, and finally calls show(). builder() must run before any setter or
 * show(), because those read the view fields it fills. show() applies the title, subtitle, icon
 * and close-icon state, then sets the window to 80% of the screen width. Every button listener
 * runs the caller's callback first and then dismisses the dialog.
 */
package com.fenrivo.cehomemodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivo.cehomemodel.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ButtonIconDialog {
    private Context context;
    private Dialog dialog;
    private String title;
    private Display display;
    private String subtitle;
    /**
     * The close icon stays hidden unless the five-argument constructor asks for it.
     */
    private Boolean showclose=false;
    private float leftweight=1;
    private float rightweight=1;
    private TextView tv_title, tv_sub_title;
    private Button btn_pos;
    private Button btn_neg;
    private ImageView iv_toast_img;
    /**
     * Drawable resource id for the top image; 0 hides the image.
     */
    private int icon;
    private ImageView iv_close;

    /**
     * Leaves subtitle null and showclose false, so only the title, icon and buttons can appear.
     */
    public ButtonIconDialog(Context context, String title, int icon) {
        this.context = context;
        this.title = title;
        this.icon=icon;
        // The display is captured here and read in show() to size the window.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ButtonIconDialog(Context context, String title, int icon, Boolean showclose, String subtitle) {
        this.context = context;
        this.title = title;
        this.icon=icon;
        this.showclose=showclose;
        this.subtitle=subtitle;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ButtonIconDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.button_dialog, null);
        iv_toast_img=view.findViewById(R.id.iv_toast_img);
        tv_title = (TextView) view.findViewById(R.id.tv_toast_title);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_neg = (Button) view.findViewById(R.id.btn_nge);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        tv_sub_title=view.findViewById(R.id.tv_sub_title);
        // Tapping outside cancels the dialog, and the content behind it is dimmed to 40%.
        dialog = new Dialog(context, R.style.message_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setDimAmount(0.4f);
        return this;
    }

    /**
     * Gives each button zero width, a 120 pixel height and its weight, so a shared row is split by
     * weight. The negative button takes leftweight and the positive button takes rightweight. For
     * example, with weights 1 and 2 the positive button gets two thirds of the space left after
     * margins.
     */
    public ButtonIconDialog setWeight(float leftweight, float rightweight){
        this.rightweight=rightweight;
        this.leftweight=leftweight;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                120,
                rightweight);
        // The two 15 pixel inner margins leave a 30 pixel gap between the buttons.
        layoutParams.setMargins(15,0,0,0);
        btn_pos.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0,
                120,
                leftweight);
        layoutParams2.setMargins(0,0,15,0);
        btn_neg.setLayoutParams(layoutParams2);
        return this;
    }
    public void show() {
        setLayout();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Example: on a 1080 pixel wide display the window becomes 864 pixels wide. The width is
        // written to the window after show().
        wl.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(wl);
    }

    private void setLayout() {
        // title is compared without a null check, so it must be non-null; an empty title hides the
        // title view.
        if (!title.equals("")) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        // subtitle may be null; null or empty hides the subtitle view.
        if (subtitle!=null&&!subtitle.equals("")) {
            tv_sub_title.setText(subtitle);
            tv_sub_title.setVisibility(View.VISIBLE);
        } else {
            tv_sub_title.setVisibility(View.GONE);
        }
        if(icon!=0){
            iv_toast_img.setVisibility(View.VISIBLE);
            iv_toast_img.setImageResource(icon);
        }else{
            iv_toast_img.setVisibility(View.GONE);
        }

        iv_close.setVisibility(showclose?View.VISIBLE:View.GONE);
        // The listener is attached even when the icon is hidden; a tap only dismisses the dialog.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * isvisibility switches the negative button between VISIBLE and GONE. Empty text falls back to
     * a fixed default label, and any other text is used as given.
     */
    public ButtonIconDialog setNegativeButton(final String text, final Boolean isvisibility, final View.OnClickListener listener) {
        btn_neg.setVisibility(isvisibility?View.VISIBLE:View.GONE);
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }

        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                listener.onClick(v);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }
    /**
     * When blue is true the button gets the blue background and white text; when false the
     * layout's styling is kept. Otherwise it behaves like the three-argument overload.
     */
    public ButtonIconDialog setNegativeButton(final String text, final Boolean blue,final Boolean isvisibility, final View.OnClickListener listener) {
        if (blue){
            btn_neg.setBackground(context.getResources().getDrawable(R.drawable.buttondialog_blue));
            btn_neg.setTextColor(context.getResources().getColor(R.color.white));
        }

        btn_neg.setVisibility(isvisibility?View.VISIBLE:View.GONE);
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }

        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }
    /**
     * Empty text falls back to a fixed default label for the positive button.
     */
    public ButtonIconDialog setPositiveButton(String text, final View.OnClickListener listener) {
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }

        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }
    /**
     * A non-zero drawable replaces the background and clears the label, so only the image shows. A
     * value of 0 keeps the current background and text and only sets the listener.
     */
    public ButtonIconDialog setPositiveButton(int drawable, final View.OnClickListener listener) {
        if (drawable!=0){
            btn_pos.setBackgroundResource(drawable);
            btn_pos.setText("");
        }


        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }
    /**
     * Mirrors the drawable overload of setPositiveButton for the negative button; visibility is
     * not changed here.
     */
    public ButtonIconDialog setNegativeButton(int drawable, final View.OnClickListener listener) {

        if (drawable!=0){
            btn_neg.setBackgroundResource(drawable);
            btn_neg.setText("");
        }

        btn_neg.setOnClickListener(new View.OnClickListener() {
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
