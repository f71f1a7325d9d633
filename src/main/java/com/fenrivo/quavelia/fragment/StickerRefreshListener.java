/*
 * Routes any pull on the sticker scroll view, whatever its direction, to the fragment's
 * fetchStickers. The pulled view argument is ignored.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.ScrollView;

import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;

/**
 * 下拉或上拉：重新要车贴列表。
 */
class StickerRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    private final ChooseTheCarFragment fragment;

    StickerRefreshListener(ChooseTheCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.fetchStickers();
    }
}
