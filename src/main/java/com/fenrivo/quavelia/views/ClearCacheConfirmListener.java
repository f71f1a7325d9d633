/*
 * Confirm answer of the side menu's clear-cache question: clears the image caches through
 * BbsGlobal, then shows a short toast.
 */
package com.fenrivo.quavelia.views;

import android.content.DialogInterface;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 侧边菜单确认清除缓存：清掉图片的内存和磁盘缓存。
 */
class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    private final SlidingMenuNotLoginView menuView;

    ClearCacheConfirmListener(SlidingMenuNotLoginView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BbsGlobal.getInstance().clearImageCache();
        // The toast takes its context from the menu view.
        MyToast.makeText(menuView.getContext(), R.string.clear_cache_success, Toast.LENGTH_SHORT).show();
    }
}
