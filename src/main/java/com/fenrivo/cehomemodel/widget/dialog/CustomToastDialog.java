/*
 * Shows a toast-like dialog with an optional image, title and subtitle, plus a close icon. The
 * window is sized to 89% of the screen width and the background is not dimmed. Construct it with
 * the texts and icon, call builder() to inflate the layout and create the Dialog, then call
 * show(), which fills the views before displaying.
 */
package com.fenrivo.cehomemodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CustomToastDialog {
    private Context context;
    private Dialog dialog;
    private View view;
    private final Display display;
    private TextView tv_toast_title, tv_toast_subtitle;
    private ImageView iv_close, iv_toast_img;
    private String title;
    private String subtitle;
    private int icon;

    /**
     * The second and third arguments become title and subtitle. The fourth is the image resource
     * id, where 0 hides the image.
     */
    public CustomToastDialog(Context context, String blessingerror, String blessingone, int toastRank) {
        this.context=context;
        this.title=blessingerror;
        this.subtitle=blessingone;
        this.icon=toastRank;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

    }

    public CustomToastDialog builder() {
        view = LayoutInflater.from(context).inflate(
                R.layout.toast_dialog, null);
        tv_toast_title = (TextView) view.findViewById(R.id.tv_toast_title);
        tv_toast_subtitle = (TextView) view.findViewById(R.id.tv_toast_subtitle);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_toast_img = (ImageView) view.findViewById(R.id.iv_toast_img);
        dialog = new Dialog(context, R.style.message_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // A dim amount of 0 leaves the screen behind fully visible; tapping outside still cancels
        // the dialog.
        dialog.getWindow().setDimAmount(0f);
        return this;
    }

    public void show() {
        setLayout();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Example: a 1080 pixel wide display gives 961.2, which the cast truncates to a 961 pixel
        // window.
        wl.width = (int) (display.getWidth() * 0.89);
        window.setAttributes(wl);
    }

    private void setLayout() {
        // The close icon is always wired to dismiss the dialog and to report the tap to the
        // Sensors Data helper.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Each text view is shown only when StringUtil.isNull returns false for its string;
        // otherwise it is set to GONE and takes no space.
        if (!StringUtil.isNull(title)) {
            tv_toast_title.setText(title);
            tv_toast_title.setVisibility(View.VISIBLE);
        } else {
            tv_toast_title.setVisibility(View.GONE);
        }

        if (!StringUtil.isNull(subtitle)) {
            tv_toast_subtitle.setText(subtitle);
            tv_toast_subtitle.setVisibility(View.VISIBLE);
        } else {
            tv_toast_subtitle.setVisibility(View.GONE);
        }
        if(icon!=0){
            iv_toast_img.setVisibility(View.VISIBLE);
            iv_toast_img.setImageResource(icon);
        }else{
            iv_toast_img.setVisibility(View.GONE);
        }

    }



}
