/*
 * Positive button of the QQ rebind question: starts QqLoginBrowserActivity with the bind source,
 * so the browser page runs the binding flow rather than a plain login.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;

import com.fenrivo.quavelia.activity.QqLoginBrowserActivity;

/**
 * 已绑定过 QQ 仍要绑定：打开 QQ 互联页重新绑定。
 */
class QqBindConfirmListener implements DialogInterface.OnClickListener {
    private final UserCenterFragment fragment;

    QqBindConfirmListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(QqLoginBrowserActivity.buildIntent(fragment.getActivity(), QqLoginBrowserActivity.QQ_BIND_SOURCE));
    }
}
