/*
 * Receives the letters for the page number it was built with. If the fragment is still attached
 * and the request succeeded, it stores them locally, records that page as pageIndex and shows
 * them.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.MyLetterEntity;

import java.util.List;

/**
 * 一页私信到达：记下页码，存起来，第一页换掉、后面的页接上；失败时说网络错误。
 */
class LetterResponseCallback implements ApiTask.Callback<List<MyLetterEntity>> {
    private final MessageMyLetterFrament fragment;
    private final int page;

    LetterResponseCallback(MessageMyLetterFrament fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onFinish(ApiResult<List<MyLetterEntity>> result) {
        // Reset before the detached check, so the refreshing state ends even when nothing is
        // shown.
        fragment.setRefreshing(false);
        fragment.isFirstLoad = false;
        if (fragment.getActivity() == null) {
            return;
        }
        if (!result.isSuccessful() || result.getResults() == null) {
            Toast.makeText(fragment.getActivity(), R.string.err_network, Toast.LENGTH_SHORT).show();
            return;
        }
        // Page 1 replaces the whole local copy, and later pages are inserted beside it.
        if (page == 1) {
            MainApp.getDaoSession().getMyLetterEntityDao().deleteAll();
        }
        MainApp.getDaoSession().getMyLetterEntityDao().insertInTx(result.getResults());
        fragment.pageIndex = page;
        fragment.showLetters(result.getResults());
    }
}
