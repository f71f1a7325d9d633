/*
 * Cancel answer of the side menu's clear-cache question; its click handler does nothing, so the
 * cache is left as it is.
 */
package com.fenrivo.quavelia.views;

import android.content.DialogInterface;

/**
 * 侧边菜单取消清除缓存：只关闭询问框。
 */
class ClearCacheCancelListener implements DialogInterface.OnClickListener {
    private final SlidingMenuNotLoginView menuView;

    ClearCacheCancelListener(SlidingMenuNotLoginView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
