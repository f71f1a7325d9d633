/*
 * Receives the QuickAction popup's dismiss callback for a NewThreadDetailWebFragment and
 * deliberately takes no action when the popup closes.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.uicomp.quickaction.QuickAction;

/**
 * 帖子菜单收起：无事可做。
 */
class QuickActionDismissListener implements QuickAction.OnDismissListener {
    private final NewThreadDetailWebFragment fragment;

    QuickActionDismissListener(NewThreadDetailWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
    }
}
