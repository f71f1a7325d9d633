/*
 * Bottom sheet dialog with a reason radio group and cancel and confirm buttons. It reports the
 * result through a GeneralCallback, then closes itself. Cancel sends event 0, sub id 0 and no tag.
 * Confirm sends event 0, sub id 1 and the selected reason index as a string.
 */
package com.fenrivo.zalnevo.searchlist.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.R;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BottomDialogWithYesNo extends BottomBaseDialog<BottomDialogWithYesNo>{
    private TextView mTvTitle;
    private TextView mTvContent;
    private RadioGroup mRgReason;
    private Button mBtnCancel;
    private Button mBtnDone;
    private PublishListener.GeneralCallback mBtnClickListener;
    public BottomDialogWithYesNo(Context context, View animateView) {
        super(context, animateView);
    }
    public void setOnMyOperItemClick(PublishListener.GeneralCallback onMyOperItemClick){
        mBtnClickListener = onMyOperItemClick;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.buttomdialog_with_yesno, null);
        mTvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        mTvContent = (TextView) inflate.findViewById(R.id.tv_dialog_content);
        mRgReason  =(RadioGroup) inflate.findViewById(R.id.rg_reason);
        mBtnCancel = (Button) inflate.findViewById(R.id.btn_dialog_cancel);
        mBtnDone  = (Button) inflate.findViewById(R.id.btn_dialog_action);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional; without one, both buttons only close the dialog.
                if (mBtnClickListener!=null){
                    mBtnClickListener.onGeneralCallback(0,0,null);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBtnClickListener!=null){
                    // Turns the index into text, e.g. "1" for rb_user_cancel or "-1" when no
                    // reason is checked.
                    mBtnClickListener.onGeneralCallback(0,1,getSelection()+"");
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        return inflate;
    }

    /**
     * Maps the checked radio button to 0 through 3 in the order rb_sold, rb_user_cancel,
     * rb_user_republish, rb_other. No check or any other id gives -1. These are the numbers the
     * confirm callback receives.
     */
    private int getSelection() {
        int checkedRadioButtonId = mRgReason.getCheckedRadioButtonId();
        if (checkedRadioButtonId==R.id.rb_sold){
          return 0;
        }else if (checkedRadioButtonId == R.id.rb_user_cancel){
           return 1;
        }else if (checkedRadioButtonId == R.id.rb_user_republish){
           return 2;
        }else if (checkedRadioButtonId == R.id.rb_other){
           return 3;
        }else {
            return -1;
        }
    }



    @Override
    public void setUiBeforShow() {

    }
}
