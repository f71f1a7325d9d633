/*
 * Shows a tip dialog saying that a red packet is out of date, with an OK button that closes it.
 */
package com.fenrivo.quavelia.widget;

import android.content.Context;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.utils.BaseDialog;
import com.fenrivo.quavelia.utils.TipDialog;

/**
 * 红包提示框：消息中心里点到已过期的红包时提示。
 */
public class RedPacketCheckDialog {

    /**
     * Builds and shows a new dialog on each call and keeps nothing, so calling twice shows two
     * dialogs.
     */
    public static void showRedPacketOutDateDialog(Context context) {
        new TipDialog.Builder(context).setMessageRes(R.string.red_packet_out_of_date)
                .setConfirmRes(R.string.ok, new BaseDialog.Callbacks.ButtonListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).create().show();
    }
}
