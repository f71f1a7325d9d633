/*
 * Shows a dialog with a title, a subtitle and a text field used to rename an income entry, plus
 * cancel and confirm buttons. Callers construct it with the entity to edit and a
 * BbsGeneralCallback, call builder() to inflate the views and create the Dialog, and then call
 * show(). On confirm, the trimmed field text is written into the entity with setIncomeName and
 * that same entity object is handed to the callback, so the entity is changed in place.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.cehomemodel.entity.greendao.OwnerCommonIncomeListEntity;
import com.fenrivo.ownerservice.R;
import com.fenrivo.utils.BbsGeneralCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 带有EditButton的dialog
 */
public class OwnerEditButtonDialg {


    private Context context;
    private Dialog dialog;
    private TextView owner_button_dialog_title;
    private TextView owner_button_dialog_subtitle;
    private EditText et_income_common;
    private Button btn_owner_cancle;
    private Button btn_owner_confirm;
    private ImageView iv_income_common_del;

    /**
     * Receives the edited entity when the user confirms.
     */
    private BbsGeneralCallback presenter;
    private String title;
    private String subtitle;
    private OwnerCommonIncomeListEntity mOwnerCommonIncomeListEntity;

    private Display display;

    public OwnerEditButtonDialg(Context context, String title, String subtitle, OwnerCommonIncomeListEntity mOwnerCommonIncomeListEntity, BbsGeneralCallback presenter) {
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.mOwnerCommonIncomeListEntity = mOwnerCommonIncomeListEntity;
        this.presenter = presenter;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public OwnerEditButtonDialg builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.owner_edit_button_dialog_layout, null);
        owner_button_dialog_title = view.findViewById(R.id.owner_button_dialog_title);
        owner_button_dialog_subtitle = view.findViewById(R.id.owner_button_dialog_subtitle);

        et_income_common = view.findViewById(R.id.et_income_common);

        btn_owner_confirm = view.findViewById(R.id.btn_owner_confirm);
        btn_owner_cancle = view.findViewById(R.id.btn_owner_cancle);

        iv_income_common_del = view.findViewById(R.id.iv_income_common_del);

        dialog = new Dialog(context, R.style.message_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setDimAmount(0.4f);

        // The delete icon clears the field but leaves the dialog open.
        iv_income_common_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_income_common.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

    public void show() {
        setLayout();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog width is 80% of the display width and is set after show() so the window's
        // attributes exist; a 1080-pixel display gives 864 pixels.
        lp.width = (int) (display.getWidth() * 0.8);
        dialogWindow.setAttributes(lp);
    }

    private void setLayout() {
        // An empty title or subtitle leaves the layout's own text in place.
        if (!title.equals("")) {
            owner_button_dialog_title.setText(title);
        }

        if (subtitle != null && !subtitle.equals("")) {
            owner_button_dialog_subtitle.setText(subtitle);
        }

        // Listeners are registered again on each show(), replacing the previous ones rather than
        // adding to them.
        btn_owner_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        btn_owner_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity is saved before dismissing, so the callback runs while the dialog is
                // still on screen.
                saveCommonIncome();
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void saveCommonIncome() {
        // Blank input is not checked: a field holding only spaces trims to an empty name that is
        // still passed on. Both int arguments to the callback are always 0.
        mOwnerCommonIncomeListEntity.setIncomeName(et_income_common.getText().toString().trim());
        presenter.onGeneralCallback(0, 0, mOwnerCommonIncomeListEntity);
    }


}
