/*
 * Bottom dialog that asks for a reason through a radio group and offers cancel and done buttons.
 * Both buttons report to the GeneralCallback set through setOnMyOperItemClick and then dismiss.
 * Cancel reports (0, 0, null). Done reports (0, 1, text) with the reason code from getSelection.
 * Without a callback, either button only dismisses.
 */
package com.fenrivo.zalnevo.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.R;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BottomDialogWithYesNo extends BottomBaseDialog<BottomDialogWithYesNo> {

    private TextView mTvTitle;
    private TextView mTvContent;
    private RadioGroup mRgReason;
    private Button mBtnCancel;
    private Button mBtnDone;
    private PublishListener.GeneralCallback mBtnClickListener;

    public BottomDialogWithYesNo(Context context, View animateView) {
        super(context, animateView);
    }

    public void setOnMyOperItemClick(final PublishListener.GeneralCallback listener){
        this.mBtnClickListener = listener;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.buttomdialog_with_yesno, null);
        mTvTitle = inflate.findViewById(R.id.tv_title);
        mTvContent = inflate.findViewById(R.id.tv_dialog_content);
        mRgReason = inflate.findViewById(R.id.rg_reason);
        mBtnCancel = inflate.findViewById(R.id.btn_dialog_cancel);
        mBtnDone = inflate.findViewById(R.id.btn_dialog_action);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnClickListener != null){
                    mBtnClickListener.onGeneralCallback(0, 0, null);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnClickListener != null){
                    // The code is sent as text; with rb_user_republish checked it sends "2", and
                    // with nothing checked it sends "-1".
                    mBtnClickListener.onGeneralCallback(0, 1, getSelection() + "");
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return inflate;
    }

    /**
     * 0，已买到，1，买家放弃 2，重新上架 3，其他
     * @return
     */
    private int getSelection() {
        // Stays -1 when no radio button is checked or the checked id matches none of the four
        // below.
        int selection = -1;
        int selectedId = mRgReason.getCheckedRadioButtonId();
        if (selectedId == R.id.rb_sold){
            selection = 0;
        }else if(selectedId == R.id.rb_user_cancel){
            selection = 1;
        }else if(selectedId == R.id.rb_user_republish){
            selection = 2;
        }
        else if(selectedId == R.id.rb_other){
            selection = 3;
        }
        return selection;
    }

    @Override
    public void setUiBeforShow() {

    }
}
