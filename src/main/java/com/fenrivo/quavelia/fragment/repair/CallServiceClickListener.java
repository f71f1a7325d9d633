/*
 * Dialog button that builds a phone intent from a fixed number string and starts it through the
 * fragment when tapped.
 */
package com.fenrivo.quavelia.fragment.repair;

import android.content.DialogInterface;

import com.fenrivo.cehomesdk.util.IntentUtil;

/**
 * 打客服电话（关于页的那个号码）。
 */
class CallServiceClickListener implements DialogInterface.OnClickListener {
    private final RepairBindMobileFragment fragment;

    CallServiceClickListener(RepairBindMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // createPhoneIntent gets the number exactly as written.
        fragment.startActivity(IntentUtil.createPhoneIntent("01000000000"));
    }
}
