/*
 * Reads every saved sticker off the UI thread. On the UI thread a non-empty cache is shown at
 * once, and a fetch from the server follows in every case.
 */
package com.fenrivo.quavelia.fragment;

import androidx.fragment.app.FragmentActivity;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.StickerEntity;

import java.util.List;

/**
 * 先显示本地存的车贴，再向服务器要最新的。
 */
class LoadStickersThread implements Runnable {
    private final ChooseTheCarFragment fragment;

    LoadStickersThread(ChooseTheCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final List<StickerEntity> stickers = MainApp.getDaoSession().getStickerEntityDao().loadAll();
        // Checked after the database read, so a fragment that detached meanwhile gets neither
        // display nor fetch.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!stickers.isEmpty()) {
                    fragment.showStickers(stickers);
                }
                fragment.fetchStickers();
            }
        });
    }
}
