/*
 * Shows a modal dialog in which the user picks one of four tags, highlights the chosen one, and
 * posts its number on a bus when confirmed. Callers construct it with an initial selection, call
 * builder() to inflate the views and create the Dialog, attach the button handlers, and then call
 * show(). The handler setters and show() use views that builder() creates, so builder() must run
 * first. The selection lives in pos: the tag click listeners overwrite it and the confirm handler
 * reads it.
 */
package bbs.cehome.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import bbs.cehome.R;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PeopleTagDialog {

    private Context mContext;
    private Dialog dialog;
    private Display display;
    private View view;
    /**
     * Topic on which the confirm handler posts the selection as a string, for example "3" for the
     * third tag; subscribers must listen on this same key.
     */
    public static String mBusTag = "peopletagbustag";
    //tag 1-4
    private int pos = 0;
    private TextView tv_people_one;
    private TextView tv_people_two;
    private TextView tv_people_three;
    private TextView tv_people_four;
    private Button bt_cancle;
    private Button bt_confirm;

    /**
     * Only stores the context and the initial selection and reads the default display for later
     * sizing; no views exist until builder() runs. A pos outside 1–4, such as 0, leaves every tag
     * unhighlighted.
     */
    public PeopleTagDialog(Context context, int pos) {
        this.mContext = context;
        this.pos = pos;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        this.display = display;
    }

    public PeopleTagDialog builder() {
        view = LayoutInflater.from(mContext).inflate(R.layout.item_people_tag, null);
        bt_cancle = (Button) view.findViewById(R.id.bt_people_cancle);
        bt_confirm = (Button) view.findViewById(R.id.bt_people_confirm);
        tv_people_one = (TextView) view.findViewById(R.id.tv_people_one);
        tv_people_three = (TextView) view.findViewById(R.id.tv_people_three);
        tv_people_four = (TextView) view.findViewById(R.id.tv_people_four);
        tv_people_two = (TextView) view.findViewById(R.id.tv_people_two);
        dialog = new Dialog(mContext, R.style.message_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * Wires the tag listeners and applies the initial highlight before showing. The width is set
     * after show(), to 80% of the display width: a 1080 px display gives 864 px.
     */
    public void show() {
        setLayout();
        changePeopleButton(pos);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        dialogWindow.setAttributes(lp);

    }

    /**
     * Each listener stores its number in the shared pos field, so the confirm handler posts
     * whichever tag was tapped last.
     */
    private void setLayout() {
        tv_people_one.setOnClickListener(v -> {
            pos = 1;
            changePeopleButton(pos);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_people_two.setOnClickListener(v -> {
            pos = 2;
            changePeopleButton(pos);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tv_people_three.setOnClickListener(v -> {
            pos = 3;
            changePeopleButton(pos);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_people_four.setOnClickListener(v -> {
            pos = 4;
            changePeopleButton(pos);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * All four tags are reset to the unselected background first, so at most one stays
     * highlighted; values outside 1–4 leave none highlighted.
     */
    private void changePeopleButton(int pos) {

        tv_people_two.setBackgroundResource(R.drawable.job_grayline_et);
        tv_people_one.setBackgroundResource(R.drawable.job_grayline_et);
        tv_people_three.setBackgroundResource(R.drawable.job_grayline_et);
        tv_people_four.setBackgroundResource(R.drawable.job_grayline_et);
        if (pos == 1) {
            tv_people_one.setBackgroundResource(R.drawable.bbs_people_new_bg);
        } else if (pos == 2) {
            tv_people_two.setBackgroundResource(R.drawable.bbs_people_new_bg);
        } else if (pos == 3) {
            tv_people_three.setBackgroundResource(R.drawable.bbs_people_new_bg);
        } else if (pos == 4) {
            tv_people_four.setBackgroundResource(R.drawable.bbs_people_new_bg);
        }
    }

    /**
     * The caller's listener runs before the dialog is dismissed.
     */
    public PeopleTagDialog setNegativeButton(final View.OnClickListener listener) {
        bt_cancle.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    /**
     * Posts the current selection before the caller's listener runs, so subscribers receive the
     * choice first. If no tag was tapped and the initial pos was 0, the string "0" is posted.
     */
    public PeopleTagDialog setPositiveButton(final View.OnClickListener listener) {
        bt_confirm.setOnClickListener(v -> {
            FenrivoBus.getDefault().post(mBusTag, pos + "");
            listener.onClick(v);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }
}
