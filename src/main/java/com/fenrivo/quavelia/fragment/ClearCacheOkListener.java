/*
 * Positive-button handler for the clear-cache confirmation. It empties the app-wide image cache
 * held by BbsGlobal, then confirms with a short toast.
 */
package com.fenrivo.quavelia.fragment;

import android.content.DialogInterface;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 确认清除缓存：清掉图片的内存和磁盘缓存。
 */
class ClearCacheOkListener implements DialogInterface.OnClickListener {
    private final SettingFragment fragment;

    ClearCacheOkListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BbsGlobal.getInstance().clearImageCache();
        // The toast comes after the clear call, so it shows only once clearImageCache has
        // returned.
        MyToast.makeText(fragment.getActivity(), R.string.clear_cache_success, Toast.LENGTH_SHORT).show();
    }
}
