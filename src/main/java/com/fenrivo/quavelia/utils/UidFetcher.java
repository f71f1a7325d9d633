/*
 * Gives web pages the user id, read from BbsGlobal's current user.
 */
package com.fenrivo.quavelia.utils;

import android.app.Activity;

import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.quavelia.constants.BbsGlobal;

/**
 * 网页要的用户 id：登录用户的 id（浏览器页给网址加的 uid 也是它）。
 */
public class UidFetcher {
    private final Activity activity;
    private final FenrivoProgressiveDialog progressDialog;

    public UidFetcher(Activity activity, FenrivoProgressiveDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public long fetch() {
        // Reads the id on the calling thread; it sends no request and shows no dialog.
        return BbsGlobal.getInstance().getCurrentUser().getmCustomerId();
    }
}
