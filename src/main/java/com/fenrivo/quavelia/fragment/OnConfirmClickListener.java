/*
 * Opens the dialer prefilled with "tel:" plus the stored number. ACTION_DIAL only shows the
 * number, so the user still presses call and no call permission is needed.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打网页给的电话：打开拨号盘（号码里的逗号是转分机）。
 */
class OnConfirmClickListener implements DialogInterface.OnClickListener {
    private final BrowserFragment fragment;
    private final String phoneNumber;

    OnConfirmClickListener(BrowserFragment fragment, String phoneNumber) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}
