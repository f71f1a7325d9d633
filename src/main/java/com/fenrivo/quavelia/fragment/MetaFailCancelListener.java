/*
 * Cancelling this dialog finishes the fragment's activity, closing the whole screen rather than
 * only the dialog.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;

/**
 * 招聘选项没拿到，选“取消”：没有选项发不了帖，关掉发帖页。
 */
class MetaFailCancelListener implements DialogInterface.OnClickListener {
    private final SendJobThreadFragment fragment;

    MetaFailCancelListener(SendJobThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
