/*
 * Handles the sticker list response. The refresh indicator closes in every case. A successful,
 * non-null list replaces the stored stickers on a new thread and is shown right away.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.StickerEntity;

import java.util.List;

/**
 * 车贴列表到达：存进本地数据库并显示；失败时留下已显示的列表。
 */
class StickerCallback implements ApiTask.Callback<List<StickerEntity>> {
    private final ChooseTheCarFragment fragment;

    StickerCallback(ChooseTheCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(ApiResult<List<StickerEntity>> result) {
        // This is completed before the early return, so a failure or a detached fragment never
        // leaves the spinner running.
        fragment.refreshScroll.onRefreshComplete();
        if (fragment.getActivity() == null || !result.isSuccessful() || result.getResults() == null) {
            return;
        }
        final List<StickerEntity> stickers = result.getResults();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // deleteAll followed by insertInTx makes the table mirror the latest list. The
                // display does not wait for this write.
                MainApp.getDaoSession().getStickerEntityDao().deleteAll();
                MainApp.getDaoSession().getStickerEntityDao().insertInTx(stickers);
            }
        }).start();
        fragment.showStickers(stickers);
    }
}
