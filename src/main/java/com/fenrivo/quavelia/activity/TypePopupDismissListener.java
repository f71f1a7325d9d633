/*
 * QuickAction dismiss listener for SearchActivity whose onDismiss is empty, so closing the popup
 * runs no code here.
 */
package com.fenrivo.quavelia.activity;

import com.fenrivo.cehomesdk.uicomp.quickaction.QuickAction;

/**
 * 类型窗口收起：无事可做。
 */
class TypePopupDismissListener implements QuickAction.OnDismissListener {
    private final SearchActivity activity;

    TypePopupDismissListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
