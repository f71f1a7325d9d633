package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.utils.BaseDialog;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 确认清除缓存：清掉图片的内存和磁盘缓存。
 */
class ClearCacheOkListener implements BaseDialog.Callbacks.ButtonListener {
    private final SettingFragment fragment;

    ClearCacheOkListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(BaseDialog dialog) {
        BbsGlobal.getInstance().clearImageCache();
        MyToast.makeText(fragment.getActivity(), R.string.clear_cache_success, Toast.LENGTH_SHORT).show();
    }
}
