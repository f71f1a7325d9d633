/*
 * A centered dialog that shows the disclaimer layout and handles a single action, the confirm
 * button. Tapping it reports an agree event through SensorsEventKey and then closes the dialog.
 * onCreateView inflates the layout and registers the dialog itself as the button's listener, and
 * setUiBeforShow does nothing.
 */
package com.fenrivo.zalnevo.searchlist.utils;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.SensorsEventKey;
import com.fenrivo.zalnevo.widget.CenterBaseDialog;

public class DisclaimerDialog extends CenterBaseDialog<DisclaimerDialog> implements View.OnClickListener {
    private Button mBtnConfirm;
    public DisclaimerDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_disclaimer, null);
        mBtnConfirm=(Button)inflate.findViewById(R.id.btnConfirm);
        mBtnConfirm.setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnConfirm) {
            SensorsEventKey.E35EventKey(mContext, mContext.getString(R.string.disclaimer_agree));
            dismiss();
        }
    }
}
